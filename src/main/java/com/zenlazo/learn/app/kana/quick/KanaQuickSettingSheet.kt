package com.zenlazo.learn.app.kana.quick

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.common.ext.put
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
        // SettingRadioListener's kind 0 does this once the dispatchers are in the build: the
        // checked show type is stored (hiragana 1, katakana 2, both 0) and the screen told.
        val stored = sp("shared_file_config_all").getInt("key_kana_quick_show_type", 0)
        binding.groupType.check(when (stored) { 1 -> binding.radioHira.id; 2 -> binding.radioKata.id; else -> binding.radioHiraKata.id })
        binding.groupType.setOnCheckedChangeListener { _, checkedId ->
            sp("shared_file_config_all").put("key_kana_quick_show_type",
                when (checkedId) { binding.radioHira.id -> 1; binding.radioKata.id -> 2; else -> 0 })
            saveSettings(false)
        }
    }

    /** The choice is stored already; the quick listen screen that opened the sheet shows it. */
    fun saveSettings(notify: Boolean) = onSaved()
}
