package util

import app.util.AppUtils
import com.zenlazo.learn.app.dict.common.DWord

/** Whether the word's voice plays by itself (the dictionary setting). */
fun DWord.isVoiceAutoPlay(): Boolean = AppUtils.isVoiceAutoPlay(this)
