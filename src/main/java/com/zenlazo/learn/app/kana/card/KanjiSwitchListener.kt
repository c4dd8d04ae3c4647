/*
 * Stores one switch's checked state under the key picked by kind and then tells the owner: 3
 * stores the word quick loop and copies it to the fragment's loopEnabled, 4 stores the listening
 * kanji and calls the sheet's saveSettings, and any other value stores the word list collect
 * button and calls the sheet's saveSettings.
 */
package com.zenlazo.learn.app.kana.card

import android.widget.CompoundButton
import com.zenlazo.learn.app.listening.setting.ListeningSettingSheet
import com.zenlazo.learn.app.word.list.setting.WordListSettingSheet
import com.zenlazo.learn.common.ext.put as putBoolean
import com.zenlazo.learn.common.ext.sp

// kind: 4 listening kanji, any other value word list collect button
class KanjiSwitchListener(val holder: Any, val owner: Any, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            3 -> {
                // For this kind the owner must be a WordQuickVoiceFragment, or the cast throws.
                holder.sp("shared_file_config_all").putBoolean("key_word_quick_loop", isChecked)
                (owner as com.zenlazo.learn.app.word.quick.WordQuickVoiceFragment).loopEnabled = isChecked
            }
            4 -> {
                holder.sp("shared_file_config_all").putBoolean("key_listening_show_kanji", isChecked)
                (owner as ListeningSettingSheet).saveSettings()
            }
            else -> {
                holder.sp("shared_file_config_all").putBoolean("key_word_list_show_collect", isChecked)
                (owner as WordListSettingSheet).saveSettings()
            }
        }
    }
}
