package com.zenlazo.learn.app.lyrics.setting

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.kana.quick.SettingSwitchListener
import com.zenlazo.learn.databinding.SheetLyricsSettingBinding

/**
 * The lyrics setting sheet: the shared switch listeners store each choice, then [saveSettings] tells
 * the lyrics detail screen.
 */
class LyricsSettingSheet(context: Context) : BottomSheetDialog(context) {
    lateinit var binding: SheetLyricsSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SheetLyricsSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.switchKanji.isChecked = LyricsDisplaySettings.load().showKanji
        binding.switchKanji.setOnCheckedChangeListener(SettingSwitchListener(binding, this, 4))
    }

    /** The choice is stored already: the lyrics detail hears the settings now in force. */
    fun saveSettings() {
        appViewModel.displaySettingsEvent.value = LyricsDisplaySettings.load()
    }
}
