/*
 * Bottom sheet with four switches for listening display options. onCreate inflates the layout,
 * reads each switch's starting state from the shared preference file and attaches a change
 * listener to each switch. saveSettings then reads the current switch states and posts them as one
 * ListeningSettings value to the app view model.
 */
package com.zenlazo.learn.app.listening.setting

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.exam.paper.subject.SettingSwitchListener
import com.zenlazo.learn.app.kana.card.CardKanaSpellListener
import com.zenlazo.learn.app.kana.card.KanjiSwitchListener
import com.zenlazo.learn.common.ext.sp as sharedPref
import com.zenlazo.learn.databinding.SheetListeningSettingBinding
import listener.AutoScrollSwitchListener
import settings.ListeningSettings

class ListeningSettingSheet(context: Context) : BottomSheetDialog(context) {

    lateinit var binding: SheetListeningSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and saveSettings reads it, so saveSettings must not run before
        // onCreate.
        binding = SheetListeningSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Each switch starts checked when its key has never been stored.
        binding.switchSource.isChecked = binding.sharedPref("shared_file_config_all").getBoolean("key_listening_show_source", true)
        binding.switchTranslate.isChecked = binding.sharedPref("shared_file_config_all").getBoolean("key_listening_show_translate", true)
        binding.switchKanji.isChecked = binding.sharedPref("shared_file_config_all").getBoolean("key_listening_show_kanji", true)
        binding.switchAutoScroll.isChecked = binding.sharedPref("shared_file_config_all").getBoolean("key_listening_auto_scroll", true)
        binding.switchSource.setOnCheckedChangeListener(CardKanaSpellListener(binding, this, 4))
        binding.switchKanji.setOnCheckedChangeListener(KanjiSwitchListener(binding, this, 4))
        binding.switchTranslate.setOnCheckedChangeListener(SettingSwitchListener(binding, 4, this))
        binding.switchAutoScroll.setOnCheckedChangeListener(AutoScrollSwitchListener(binding, this, 1))
    }

    fun saveSettings() {
        // postValue delivers on the main thread later, so observers see the change after this
        // returns, and only the last of several quick posts may arrive.
        appViewModel.listeningSetting.postValue(
            ListeningSettings(
                showSource = binding.switchSource.isChecked,
                showTranslate = binding.switchTranslate.isChecked,
                showKanji = binding.switchKanji.isChecked,
                autoScroll = binding.switchAutoScroll.isChecked
            )
        )
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
