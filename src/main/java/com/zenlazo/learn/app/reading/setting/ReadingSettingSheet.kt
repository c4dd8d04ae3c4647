package com.zenlazo.learn.app.reading.setting

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.databinding.SheetReadingSettingBinding

/**
 * The reading setting sheet, as far as the shared switch listeners name it: no screen in
 * the repo opens it or reads what it saves. The listeners store each choice before they call it.
 */
class ReadingSettingSheet(context: Context) : BottomSheetDialog(context) {
    lateinit var binding: SheetReadingSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SheetReadingSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /** The choice is stored already; no screen reads it to be told. */
    fun saveSettings() = Unit
}
