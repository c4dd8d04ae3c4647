package com.zenlazo.learn.app.translate

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The translation history's rows: the text, and its translation under it. */
class TranslateHistoryAdapter : BaseQuickAdapter<Translate, BaseViewHolder>(android.R.layout.simple_list_item_2) {

    /** The rows' translations, under the name the list's click listener reads. */
    val items: List<Translate> get() = data

    override fun convert(holder: BaseViewHolder, item: Translate) {
        holder.setText(android.R.id.text1, item.src.content)
        holder.setText(android.R.id.text2, item.dst.content)
    }
}
