package dict

import app.util.AppUtils
import com.zenlazo.learn.app.dict.common.DWord

/** Whether a word's voice plays by itself when the word is shown (the setting's switch). */
fun DWord.isVoiceAutoPlay(): Boolean = AppUtils.isVoiceAutoPlay(this)
