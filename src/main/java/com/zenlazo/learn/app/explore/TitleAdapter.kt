/*
 * Binds items of any type into the platform's one-line list row, using the caller's lambda to turn
 * each item into its text.
 */
package com.zenlazo.learn.app.explore

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A list row that shows its item's title. */
class TitleAdapter<T>(private val title: (T) -> String) :
    BaseQuickAdapter<T, BaseViewHolder>(android.R.layout.simple_list_item_1) {

    override fun convert(holder: BaseViewHolder, item: T) {
        // text1 is the only text view in simple_list_item_1.
        holder.setText(android.R.id.text1, title(item))
    }
}
