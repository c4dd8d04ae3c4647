package com.zenlazo.learn.app.kana.quick

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.databinding.SheetKanaCardSettingBinding

/**
 * The quick kana setting sheet, as far as the shared switch listeners name it: no quick kana screen is in the
 * repo to open it or to read what it saves. The listeners store each choice before they call it.
 */
class KanaQuickSettingSheet(context: Context) : BottomSheetDialog(context) {
    lateinit var binding: SheetKanaCardSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SheetKanaCardSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /** The choice is stored already; no screen of this feature is there to be told of it. */
    fun saveSettings(notify: Boolean) = Unit
}
