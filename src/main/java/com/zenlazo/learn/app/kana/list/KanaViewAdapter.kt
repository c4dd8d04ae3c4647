package com.zenlazo.learn.app.kana.list

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.kana.common.Kana

/** A kana row of the lists (item_kana_view): the hiragana and katakana, then the romaji. */
class KanaViewAdapter(data: MutableList<Kana> = arrayListOf()) :
    BaseQuickAdapter<Kana, BaseViewHolder>(R.layout.item_kana_view, data) {

    override fun convert(holder: BaseViewHolder, item: Kana) {
        holder.setText(R.id.kanaViewKana, "${item.hiragana}　${item.katakana}")
        holder.setText(R.id.kanaViewWord, item.romaji)
    }
}
