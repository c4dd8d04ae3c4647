package com.zenlazo.learn.app.kana.quick

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.databinding.SheetKanaCardSettingBinding

/**
 * The quick kana setting sheet, as far as the shared switch listeners name it: no screen in
 * the repo opens it or reads what it saves. The listeners store each choice before they call it.
 */
class KanaQuickSettingSheet(context: Context) : BottomSheetDialog(context) {
    lateinit var binding: SheetKanaCardSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SheetKanaCardSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /** The choice is stored already; no screen reads it to be told. */
    fun saveSettings(notify: Boolean) = Unit
}
