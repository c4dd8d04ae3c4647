/*
 * Fills each error-list row from a Kana, with the BaseQuickAdapter library calling convert each
 * time a row is bound.
 */
package com.zenlazo.learn.app.kana.list.error

import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.kana.common.Kana

class KanaErrorAdapter(data: MutableList<Kana>, @LayoutRes layoutResId: Int) :
    BaseQuickAdapter<Kana, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: Kana) {
        holder.setText(R.id.textContent, "${item.hiragana}　${item.katakana}　${item.romaji}")
        holder.getView<ImageView>(R.id.imageCollect).isSelected = (item.collect == 1)
        // Set on every bind because a recycled holder keeps whatever visibility an earlier bind
        // left.
        holder.setGone(R.id.imageNew, true)
        holder.setGone(R.id.textErrorNum, false)
        holder.setText(R.id.textErrorNum, item.errorTimes.toString())
    }
}
