package listener

import android.widget.CompoundButton
import com.zenlazo.learn.app.dict.setting.DictSettingSheet
import com.zenlazo.learn.app.listening.setting.ListeningSettingSheet
import com.zenlazo.learn.app.word.list.setting.WordListSettingSheet
import com.zenlazo.learn.common.ext.put as putBoolean
import com.zenlazo.learn.common.ext.sp

// kind: 0 dict translation, 1 listening auto scroll, any other value word list word
class AutoScrollSwitchListener(val holder: Any, val sheet: Any, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    /** Stores the switch under its sheet's key, then the sheet publishes its settings. */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                holder.sp("shared_file_config_all").putBoolean("key_dict_show_translate", isChecked)
                (sheet as DictSettingSheet).saveSettings()
            }
            1 -> {
                holder.sp("shared_file_config_all").putBoolean("key_listening_auto_scroll", isChecked)
                (sheet as ListeningSettingSheet).saveSettings()
            }
            else -> {
                holder.sp("shared_file_config_all").putBoolean("key_word_list_word", isChecked)
                (sheet as WordListSettingSheet).saveSettings()
            }
        }
    }
}
