/*
 * Bottom sheet that shows the stored review ratio as a checked radio button and lets the user
 * change it. On create it inflates the layout and reads "key_review_ratio". It maps 1 to 7 and 100
 * back to their buttons and checks one. Only then does it attach ReviewRatioChangeListener, which
 * writes each new choice back to the same key.
 */
package com.zenlazo.learn.app.word.setting

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.R
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetReviewRatioSettingBinding

class ReviewRatioSettingSheet(context: Context) : BottomSheetDialog(context) {

    private lateinit var binding: SheetReviewRatioSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SheetReviewRatioSettingBinding.inflate(layoutInflater).apply {
            setContentView(root)

            //设置初始的展示状态
            val selectId = when (sp("shared_file_config_all").getInt("key_review_ratio", DEFAULT_VALUE)) {
                1 -> R.id.radioRatio1
                2 -> R.id.radioRatio2
                3 -> R.id.radioRatio3
                4 -> R.id.radioRatio4
                5 -> R.id.radioRatio5
                6 -> R.id.radioRatio6
                7 -> R.id.radioRatio7
                // Only 100 selects no limit. Any other unlisted stored value, such as 8 or 0,
                // shows radioRatio1.
                100 -> R.id.radioRatioNoLimit
                else -> R.id.radioRatio1
            }
            // The initial button is checked before the listener is attached, so opening the sheet
            // does not write the preference.
            groupType.check(selectId)
            groupType.setOnCheckedChangeListener(ReviewRatioChangeListener(this, this@ReviewRatioSettingSheet))
        }
    }

    companion object {
        /**
         * Used only when no ratio has been stored yet. Note that the listener's fallback for an
         * unknown id is 1, not this value.
         */
        private const val DEFAULT_VALUE = 2
    }
}
