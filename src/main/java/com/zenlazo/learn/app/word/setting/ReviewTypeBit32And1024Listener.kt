package com.zenlazo.learn.app.word.setting

import android.widget.CompoundButton
import kotlin.jvm.internal.Ref

class ReviewTypeBit32And1024Listener(
    private val wordReviewType: Ref.IntRef,
    private val wordReviewTypeSettingSheet: WordReviewTypeSettingSheet,
    private val bitType: Int,
) : CompoundButton.OnCheckedChangeListener {

    /**
     * A bitType of 0 toggles 32 and any other value toggles 1024. The result replaces the shared
     * mask so that later toggles see it.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when(bitType) {
            0 -> {
                wordReviewType.element = wordReviewTypeSettingSheet.toggleReviewFlag(wordReviewType.element, 32, isChecked)
            }
            else -> {
                wordReviewType.element = wordReviewTypeSettingSheet.toggleReviewFlag(wordReviewType.element, 1024, isChecked)
            }
        }
    }
}
