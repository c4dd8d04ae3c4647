package com.zenlazo.learn.app.exam.detail

import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.info.CheckedChangeListener
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook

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
        holder.setText(R.id.text_title, item.name)
        holder.setText(R.id.text_sub, "${item.num}题")

        val checkBox = holder.getView<AppCompatCheckBox>(R.id.check_collect)
        // The listener is attached before isChecked is set, so a value changed during binding also
        // reaches this item's new listener.
        checkBox.setOnCheckedChangeListener(CheckedChangeListener(item, 3))
        checkBox.isChecked = item.collect

        // The default label shows only when def is 1.
        holder.setGone(R.id.text_default, item.def != 1)
    }
}
