package com.zenlazo.learn.app.exam.detail

import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook

/** The question books of the collect sheet (item_exam_question_collect_sheet): name, count, whether the question is in it. */
class ExamQuestionUserBookAdapter: BaseQuickAdapter<ExamQuestionUserBook, BaseViewHolder>{

    // This constructor always fails.
    constructor(): super(0, null) {
        throw NullPointerException()
    }

    constructor(data: MutableList<ExamQuestionUserBook>?, layoutResId: Int) : super(
        layoutResId,
        data
    )

    override fun convert(holder: BaseViewHolder, item: ExamQuestionUserBook) {
        holder.setText(R.id.text_name, item.name)
        holder.setText(R.id.text_num, "${item.num}题")

        val checkBox = holder.getView<AppCompatCheckBox>(R.id.checkboxSelect)
        // The listener is attached before isChecked is set, so a value changed during binding also
        // reaches this item's new listener.
        // CheckedChangeListener(item, 3) does this once it is in the build.
        checkBox.setOnCheckedChangeListener { _, isChecked -> item.setCollect(isChecked) }
        checkBox.isChecked = item.collect

        // The default label shows only when def is 1.
        holder.setGone(R.id.button_default, item.def != 1)
    }
}
