/*
 * Fills each translation row by rendering its title and translation as HTML. A single flag for the
 * whole adapter decides whether the title view is shown or hidden on every row.
 */
package com.zenlazo.learn.app.exam.detail

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import html.setHtmlText
import app.ui2.setGone
import app.ui2.setVisible

/**
 * Binds translation rows; titleVisible decides whether each row shows its title.
 */
class ExamQuestionTranslationAdapter(list: MutableList<ExamQuestionTranslationSingle>?, layoutResId: Int) :
    BaseQuickAdapter<ExamQuestionTranslationSingle, BaseViewHolder>(layoutResId, list) {
    /**
     * This flag is read only when a row is bound. Rows bound earlier keep their title state until
     * they are bound again.
     */
    var titleVisible = false
    override fun convert(baseViewHolder: BaseViewHolder, translationTexts: ExamQuestionTranslationSingle) {
        val titleTextView = baseViewHolder.getView<TextView>(R.id.textTitle)
        if (titleVisible) {
            titleTextView.setHtmlText(translationTexts.title)
            titleTextView.setVisible()
        } else {
            titleTextView.setGone()
        }
        val textView = baseViewHolder.getView<TextView>(R.id.textTranslation)
        // The translation is set on every row, whatever titleVisible is.
        textView.setHtmlText(translationTexts.translation)
    }
}
