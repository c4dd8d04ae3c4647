package com.zenlazo.learn.app.kana.quick

import android.content.Context
import android.os.Bundle
import app.ui2.setGone
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetKanaCardSettingBinding

/**
 * The quick kana setting sheet: quick listen opens it, and hears through [saveSettings] that a
 * choice was stored.
 */
class KanaQuickSettingSheet(context: Context, private val onSaved: () -> Unit = {}) : BottomSheetDialog(context) {
    lateinit var binding: SheetKanaCardSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SheetKanaCardSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The show type (hiragana 1, katakana 2, both 0) and the loop are stored by the listeners;
        // the cards' disorder and the romaji switch are no quick listen choice.
        binding.switchDisorder.setGone()
        binding.switchRomaji.setGone()
        val stored = sp("shared_file_config_all").getInt("key_kana_quick_show_type", 0)
        binding.groupType.check(when (stored) { 1 -> binding.radioHira.id; 2 -> binding.radioKata.id; else -> binding.radioHiraKata.id })
        binding.groupType.setOnCheckedChangeListener(SettingRadioListener(binding, 0, this))
        binding.switchAutoPlay.isChecked = sp("shared_file_config_all").getBoolean("key_kana_quick_loop", false)
        binding.switchAutoPlay.setOnCheckedChangeListener(SettingSwitchListener(binding, this, 0))
    }

    /** The choice is stored already; the quick listen screen that opened the sheet shows it. */
    fun saveSettings(notify: Boolean) = onSaved()
}
