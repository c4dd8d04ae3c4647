package com.zenlazo.learn.app.dict.detail

import android.widget.CompoundButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.common.DUserBook

/**
 * Rows of the word collect sheet: each collect book with its word count, a mark on the default
 * book and a check box that chooses whether the word is in it.
 */
class DictUserBookCollectAdapter(data: MutableList<DUserBook>, layoutResId: Int) :
    BaseQuickAdapter<DUserBook, BaseViewHolder>(layoutResId, data) {

    var items: MutableList<DUserBook>
        get() = data
        set(value) = setNewInstance(value)

    override fun convert(holder: BaseViewHolder, item: DUserBook) {
        holder.setText(R.id.text_name, item.name)
        holder.setText(R.id.text_num, "${item.wordNum}词")
        holder.setGone(R.id.button_default, item.def != 1)
        val check = holder.getView<CompoundButton>(R.id.checkbox_select)
        // The old row's listener goes first, so setting the box does not write into another book.
        check.setOnCheckedChangeListener(null)
        check.isChecked = item.collect
        check.setOnCheckedChangeListener { _, isChecked -> item.collect = isChecked }
    }
}
