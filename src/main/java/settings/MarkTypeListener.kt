package settings

import android.widget.RadioGroup
import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.setting.DictSettingSheet
import com.zenlazo.learn.common.ext.put as putInt
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetDictSettingBinding

/** The dictionary sheet's kanji mark radios: stores the chosen type, then the sheet publishes its settings. */
class MarkTypeListener(val binding: SheetDictSettingBinding, val sheet: DictSettingSheet) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val markType = when (checkedId) {
            R.id.radio_kata -> 1
            R.id.radio_romaji -> 2
            else -> 0
        }
        binding.sp("shared_file_config_all").putInt("key_dict_kanji_mark_type", markType)
        sheet.saveSettings()
    }
}
