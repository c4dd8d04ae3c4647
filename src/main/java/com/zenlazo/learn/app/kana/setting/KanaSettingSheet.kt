package com.zenlazo.learn.app.kana.setting

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.databinding.SheetKanaSettingBinding

/**
 * The kana plan setting sheet, as far as the shared switch listeners name it: no screen in
 * the repo opens it or reads what it saves. The listeners store each choice before they call it.
 */
class KanaSettingSheet(context: Context) : BottomSheetDialog(context) {
    lateinit var binding: SheetKanaSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SheetKanaSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
