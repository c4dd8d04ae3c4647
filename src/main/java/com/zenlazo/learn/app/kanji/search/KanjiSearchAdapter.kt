/*
 * Binds each KanjiSearch row to item_kanji_list, showing its kanji and reading; both the search
 * screen and a book's kanji list use it.
 */
package com.zenlazo.learn.app.kanji.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.kanji.common.KanjiSearch

/** A kanji row (item_kanji_list): the kanji and its readings. */
class KanjiSearchAdapter : BaseQuickAdapter<KanjiSearch, BaseViewHolder>(R.layout.item_kanji_list) {
    override fun convert(holder: BaseViewHolder, item: KanjiSearch) {
        holder.setText(R.id.textKanji, item.kanji)
        holder.setText(R.id.textReading, item.reading)
    }
}
