package com.zenlazo.learn.app.exam.history

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.exam.common.ExamPaperHistory

/** Taps on a row of a list: [click1] gets the row's data. */
abstract class ViewActionListener {
    abstract fun click1(viewIndex: Int, view: View, data: ExamPaperHistory)
}

/** The exam records: paper, section and score of each; a tap goes to the listener or [clickListener]. */
class ExamHistoryAdapter(data: MutableList<ExamPaperHistory>, layoutResId: Int) :
    BaseQuickAdapter<ExamPaperHistory, BaseViewHolder>(layoutResId, data) {

    var clickListener: ((ExamPaperHistory) -> Unit)? = null
    private var actionListener: ViewActionListener? = null

    init {
        setOnItemClickListener { _, view, position ->
            actionListener?.click1(0, view, getItem(position))
            clickListener?.invoke(getItem(position))
        }
    }

    fun setData(list: List<ExamPaperHistory>) = setList(list)

    fun setActionListener(listener: ViewActionListener) {
        actionListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ExamPaperHistory) {
        holder.setText(R.id.textTitle, item.title)
        holder.setText(R.id.textSubtitle, item.subtitle)
        holder.setText(R.id.textScore, "${item.score.toInt()}/${item.totalScore.toInt()}")
    }
}
