package com.zenlazo.learn.app.exam.detail

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import text.TextViewHelper
import app.ui2.setGone
import app.ui2.setVisible

/**
 * Binds translation rows; isTitle decides whether each row shows its title.
 */
class ExamQuestionTranslationAdapter(list: MutableList<ExamQuestionTranslationSingle>?, layoutResId: Int) :
    BaseQuickAdapter<ExamQuestionTranslationSingle, BaseViewHolder>(list, layoutResId) {
    /**
     * Set before rows are bound; rows already on screen keep their old state until rebound.
     */
    var isTitle = false
    override fun h(baseViewHolder: BaseViewHolder, translationTexts: ExamQuestionTranslationSingle) {
        val titleTextView = baseViewHolder.getView<TextView>(R.id.tvTitle)
        if (isTitle) {
            TextViewHelper.setText(titleTextView, translationTexts.title, true, false)
            titleTextView.setVisible()
        } else {
            // Gone rather than invisible, so the hidden title takes no space.
            titleTextView.setGone()
        }
        val textView = baseViewHolder.getView<TextView>(R.id.tvContent)
        TextViewHelper.setText(textView, translationTexts.translation, true, false)
    }
}
