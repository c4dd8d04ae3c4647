/*
 * Binds each found question to one row; the view holder is reused across rows, so both fields are
 * set again on every bind.
 */
package com.zenlazo.learn.app.exam.search

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import html.setHtmlText

/** Question rows (item_exam_question_list): the question, and the paper it comes from. */
class ExamQuestionSearchAdapter : BaseQuickAdapter<ExamQuestionSearch, BaseViewHolder>(R.layout.item_exam_question_list) {
    override fun convert(holder: BaseViewHolder, item: ExamQuestionSearch) {
        // The content is rendered as HTML, not shown as plain text.
        holder.getView<TextView>(R.id.textTitle).setHtmlText(item.content)
        // trim drops the joining space when either part is empty: title "N2" with level "" shows
        // "N2".
        holder.setText(R.id.textSource, "${item.title} ${item.level}".trim())
    }
}
