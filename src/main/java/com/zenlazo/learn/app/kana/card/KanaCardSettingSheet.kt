package com.zenlazo.learn.app.kana.card

import android.content.Context
import android.os.Bundle
import app.ui2.setGone
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.app.exam.paper.subject.SettingSwitchListener
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetKanaCardSettingBinding

/**
 * The kana card setting sheet, as far as the shared switch listeners name it: the kana cards open it
 * and read its disorder choice when they next open. The listeners store each choice before they call it.
 */
class KanaCardSettingSheet(context: Context) : BottomSheetDialog(context) {
    lateinit var binding: SheetKanaCardSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SheetKanaCardSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Of the shared layout the cards store and read the disorder alone.
        listOf(binding.groupType, binding.settingTxtVoiceAutoPlayTitle, binding.textAutoPlay, binding.switchAutoPlay, binding.switchRomaji).forEach { it.setGone() }
        binding.switchDisorder.isChecked = sp("shared_file_config_all").getBoolean("key_kana_card_disorder", false)
        binding.switchDisorder.setOnCheckedChangeListener(SettingSwitchListener(binding, 1, this))
    }

    /** The choice is stored already; no screen reads it to be told. */
    fun saveSettings(notify: Boolean) = Unit
}
