/*
 * Checked-change listener shared by two switches in WordReviewTypeSettingSheet. A bitType of 0
 * toggles WORD_REVIEW_TYPE_KANA_XUANCI and any other value toggles WORD_REVIEW_TYPE_KANA_HWR. The
 * mask returned by toggleReviewFlag is written back into the shared IntRef so later toggles build
 * on it.
 */
package com.zenlazo.learn.app.word.setting

import android.widget.CompoundButton
import com.zenlazo.learn.app.word.common.Word
import kotlin.jvm.internal.Ref

class ReviewTypeBit64And2048Listener(
    private val wordReviewType: Ref.IntRef,
    private val wordReviewTypeSettingSheet: WordReviewTypeSettingSheet,
    private val bitType: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when(bitType) {
            0 -> {
                // toggleReviewFlag has already persisted the new mask; this assignment keeps the
                // in-memory copy that other listeners read in step with it.
                wordReviewType.element = wordReviewTypeSettingSheet.toggleReviewFlag(wordReviewType.element, Word.WORD_REVIEW_TYPE_KANA_XUANCI, isChecked)
            }
            else -> {
                wordReviewType.element = wordReviewTypeSettingSheet.toggleReviewFlag(wordReviewType.element, Word.WORD_REVIEW_TYPE_KANA_HWR, isChecked)
            }
        }
    }
}
