/*
 * Saves the ratio chosen in the review-ratio radio group to the "shared_file_config_all"
 * preferences under "key_review_ratio". Each numbered button is stored as 1 to 7 and the no-limit
 * button as 100.
 */
package com.zenlazo.learn.app.word.setting

import android.widget.RadioGroup
import com.zenlazo.learn.R
import com.zenlazo.learn.common.ext.put
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetReviewRatioSettingBinding

/**
 * 监听复习比例改变
 */
class ReviewRatioChangeListener(
    private val binding: SheetReviewRatioSettingBinding,
    rratioSettingSheet: ReviewRatioSettingSheet
) : RadioGroup.OnCheckedChangeListener{

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Any unrecognised id is stored as 1. These values must stay in step with the reverse
        // mapping in ReviewRatioSettingSheet, which reads the same key.
        binding.sp("shared_file_config_all").put("key_review_ratio", when(checkedId){
            R.id.radioRatio1 -> 1
            R.id.radioRatio2 -> 2
            R.id.radioRatio3 -> 3
            R.id.radioRatio4 -> 4
            R.id.radioRatio5 -> 5
            R.id.radioRatio6 -> 6
            R.id.radioRatio7 -> 7
            R.id.radioRatioNoLimit -> 100
            else -> 1
        })
    }
}
