package com.zenlazo.learn.app.lyrics.setting

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.databinding.SheetLyricsSettingBinding

/**
 * The lyrics setting sheet, as far as the shared switch listeners name it: the lyrics
 * detail screen that opens it is not in the build yet, and nothing reads what it saves. The listeners store each choice before they call it.
 */
class LyricsSettingSheet(context: Context) : BottomSheetDialog(context) {
    lateinit var binding: SheetLyricsSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SheetLyricsSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /** The choice is stored already; no screen reads it to be told. */
    fun saveSettings() = Unit
}
