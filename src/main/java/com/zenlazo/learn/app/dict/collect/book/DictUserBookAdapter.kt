package com.zenlazo.learn.app.dict.collect.book

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.common.DUserBook

/**
 * Rows of the collect-book list: name, word count and whether a plan learns it. The edit button
 * shows while the list is editable and no plan is being made from a book.
 */
class DictUserBookAdapter(data: MutableList<DUserBook>, layoutResId: Int) :
    BaseQuickAdapter<DUserBook, BaseViewHolder>(layoutResId, data) {

    var editable = false

    var isCreatePlan = false

    fun updateData(books: List<DUserBook>) = setList(books)

    override fun convert(holder: BaseViewHolder, item: DUserBook) {
        holder.setText(R.id.text_book_name, item.name)
        holder.setText(R.id.text_book_count, "${item.wordNum}词")
        holder.setGone(R.id.text_book_learning, !item.learning)
        holder.setGone(R.id.iv_edit, !editable || isCreatePlan)
    }
}
