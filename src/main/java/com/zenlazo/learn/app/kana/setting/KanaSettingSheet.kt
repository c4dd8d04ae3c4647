package com.zenlazo.learn.app.kana.setting

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.app.exam.paper.subject.SettingSwitchListener
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetKanaSettingBinding

/**
 * The kana plan setting sheet, as far as the shared switch listeners name it: the kana home opens it
 * and hears the review scope change; the listeners store each choice before they call it.
 */
class KanaSettingSheet(context: Context) : BottomSheetDialog(context) {
    lateinit var binding: SheetKanaSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SheetKanaSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.switchReviewScope.isChecked = sp("shared_file_config_all").getBoolean("key_kana_plan_review_all", false)
        binding.switchReviewScope.setOnCheckedChangeListener(SettingSwitchListener(binding, 3, this))
    }
}
