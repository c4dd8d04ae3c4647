package com.zenlazo.learn.app.mine.pay

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R

/** The VIP offers, one row each: name, price and whether it is the chosen one. */
class PayAdapter : BaseQuickAdapter<PayInfo, BaseViewHolder>(R.layout.item_pay) {

    override fun convert(holder: BaseViewHolder, item: PayInfo) {
        holder.setText(R.id.text_title, item.title)
        holder.setText(R.id.text_sub, item.price)
        holder.itemView.isSelected = item.isSelect
    }

    /** Adds the offers; when the server marked none as chosen, the first one is. */
    infix fun addAllFirstSelect(list: ArrayList<PayInfo>) {
        if (list.isNotEmpty() && list.none { it.isSelect }) list[0].isSelect = true
        addData(list)
    }
}
