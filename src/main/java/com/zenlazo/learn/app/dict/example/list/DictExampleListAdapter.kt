/*
 * Binds one DExample to each item_dict_example_list row. The ExampleKanaView receives the item's
 * ssent, skana, sdict and mark fields, plus a word-click listener built over this adapter, and
 * text_inter receives the translation. A screen stores its own word handler in
 * onWordClickListener.
 */
package com.zenlazo.learn.app.dict.example.list

import app.ui.listener.DispatchingListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.custom.ExampleKanaView
import com.zenlazo.learn.app.dict.common.DExample
import com.zenlazo.learn.app.dict.common.DWordSearch

/** An example book's examples: the sentence word by word (a word opens its entry) and its translation. */
class DictExampleListAdapter : BaseQuickAdapter<DExample, BaseViewHolder>(R.layout.item_dict_example_list) {

    /**
     * A fun interface, so a screen can wrap a lambda as OnWordClickListener { ... }.
     */
    fun interface OnWordClickListener {
        fun onWordClick(search: DWordSearch)
    }

    /**
     * Null until a screen assigns one.
     */
    var onWordClickListener: OnWordClickListener? = null

    override fun convert(holder: BaseViewHolder, item: DExample) {
        holder.getView<ExampleKanaView>(R.id.view_example).apply {
            setExamples(item.ssent, item.skana, item.sdict, item.mark)
            setWordClickListener(DispatchingListener(this@DictExampleListAdapter, 5))
        }
        // A missing translation writes an empty string, so a recycled row never keeps the previous
        // item's text.
        holder.setText(R.id.text_inter, item.inter ?: "")
    }
}
