/*
 * Bottom sheet for dictionary display settings. onCreate inflates the binding, restores the switch
 * and radio states from the shared preference file and then attaches the listeners, which receive
 * the binding and this sheet. saveSettings reads the same views and posts a DictSettings object to
 * the app-wide view model. It relies on the lateinit binding, so calling it before onCreate throws
 * UninitializedPropertyAccessException.
 */
package com.zenlazo.learn.app.dict.setting

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.exam.paper.subject.SettingSwitchListener
import com.zenlazo.learn.common.ext.sp as sharedPref
import com.zenlazo.learn.databinding.SheetDictSettingBinding
import listener.AutoScrollSwitchListener
import settings.DictSettings
import settings.MarkTypeListener

class DictSettingSheet(context: Context) : BottomSheetDialog(context) {
    private lateinit var binding: SheetDictSettingBinding

    companion object {
        /**
         * In both mappings, mark type 0 corresponds to radio_hira.
         */
        const val DEFAULT_MARK_TYPE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SheetDictSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // init config
        with(binding) {
            // When a key has never been stored, its switch starts checked.
            switchTranslate.isChecked = sharedPref("shared_file_config_all").getBoolean("key_dict_show_translate", true)
            switchKanji.isChecked = sharedPref("shared_file_config_all").getBoolean("key_dict_show_kanji", true)
            switchSegment.isChecked = sharedPref("shared_file_config_all").getBoolean("key_dict_show_segment", true)
            // Any stored mark type outside 0 to 2 selects radio_hira; for example, a stored 5
            // shows hiragana.
            groupType.check(
                when (sharedPref("shared_file_config_all").getInt("key_dict_kanji_mark_type", DEFAULT_MARK_TYPE)) {
                    0 -> R.id.radio_hira
                    1 -> R.id.radio_kata
                    2 -> R.id.radio_romaji
                    else -> R.id.radio_hira
                }
            )
            // Listeners are attached only after the stored state is applied, so restoring the
            // initial checked states does not fire them.
            switchKanji.setOnCheckedChangeListener(SettingSwitchListener(this, 2, this@DictSettingSheet))
            switchTranslate.setOnCheckedChangeListener(AutoScrollSwitchListener(this, this@DictSettingSheet, 0))
            switchSegment.setOnCheckedChangeListener(com.zenlazo.learn.app.kana.quick.SettingSwitchListener(this, this@DictSettingSheet, 3))
            groupType.setOnCheckedChangeListener(MarkTypeListener(this, this@DictSettingSheet))
        }
    }

    fun saveSettings() {
        with(binding) {
            // postValue can be called from any thread, and observers receive the value later on
            // the main thread.
            appViewModel.dictSetting.postValue(
                DictSettings(
                    markType = when (groupType.checkedRadioButtonId) {
                        // If no radio button is checked, the id is -1, which falls through to
                        // DEFAULT_MARK_TYPE.
                        R.id.radio_hira -> 0
                        R.id.radio_kata -> 1
                        R.id.radio_romaji -> 2
                        else -> DEFAULT_MARK_TYPE
                    },
                    translate = switchTranslate.isChecked,
                    kanji = switchKanji.isChecked,
                    segment = switchSegment.isChecked,
                    false
                )
            )
        }
    }
}
