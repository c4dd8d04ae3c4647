/*
 * Binds each Kana to a list row as a single line of hiragana, katakana and romaji separated by
 * full-width spaces, marks the collect icon selected only when collect is 1, and always shows the
 * hearing icon on the sound button.
 */
package com.zenlazo.learn.app.kana.list.easy

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.kana.common.Kana

class KanaEasyListAdapter(data: MutableList<Kana>, layoutResId: Int) :
    BaseQuickAdapter<Kana, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: Kana) {
        holder.setText(R.id.text, item.let { "${it.hiragana}　${it.katakana}　${it.romaji}" })
        holder.getView<ImageView>(R.id.collect).isSelected = item.collect == 1
        holder.getView<ImageView>(R.id.action_sound).setImageResource(R.drawable.ic_hearing)
    }

}
