/*
 * Binds one dictionary search result to a list row and paints the first match of the item's
 * keyword in the brand color. When there is no keyword, the word, kana and meaning are set as
 * plain text. Tone and a label are set for every row. The delete control is shown only when its id
 * is registered for child clicks.
 */
package com.zenlazo.learn.app.dict.search

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.common.DWordSearch
import app.util2.SpanUtils

class DictSearchAdapter(
    data: MutableList<DWordSearch>,
    layoutResId: Int
) : BaseQuickAdapter<DWordSearch, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: DWordSearch) {
        // A null keyword is treated as empty, so all three texts are set without color.
        val keyword = item.keyword ?: ""

        if (keyword.isEmpty()) {
            holder.setText(R.id.text_word, item.word)
            holder.setText(R.id.text_kana, item.kana)
            holder.setText(R.id.text_inter, item.inter)
        } else {
            // 设置word字段的颜色
            val wordIndex = item.word.indexOf(keyword)
            if (wordIndex != -1) {
                val wordEnd = wordIndex + keyword.length
                // The range starts at the match index; for the word "食べる" and the keyword "食" the
                // index is 0 and the end is 1.
                val wordRange = wordIndex..wordEnd
                val wordColor = context.getColor(R.color.color_brand)
                holder.setText(R.id.text_word, SpanUtils.run { item.word.createColoredSpan(wordRange, wordColor) })
            } else {
                holder.setText(R.id.text_word, item.word)
            }

            // 设置kana字段的颜色
            val kanaIndex = item.kana.indexOf(keyword)
            // Kana is colored only when the word had no match, so a keyword found in both is
            // highlighted in the word alone; the meaning is checked on its own, whatever the word
            // or kana matched.
            if (kanaIndex != -1 && wordIndex < 0) {
                val kanaEnd = kanaIndex + keyword.length
                val kanaRange = kanaIndex..kanaEnd
                val kanaColor = context.getColor(R.color.color_brand)
                holder.setText(R.id.text_kana, SpanUtils.run { item.kana.createColoredSpan(kanaRange, kanaColor) })
            } else {
                holder.setText(R.id.text_kana, item.kana)
            }

            // 设置inter字段的颜色
            val interIndex = item.inter.indexOf(keyword)
            if (interIndex != -1) {
                val interEnd = interIndex + keyword.length
                val interRange = interIndex..interEnd
                val interColor = context.getColor(R.color.color_brand)
                holder.setText(R.id.text_inter, SpanUtils.run { item.inter.createColoredSpan(interRange, interColor) })
            } else {
                holder.setText(R.id.text_inter, item.inter)
            }
        }

        holder.setText(R.id.text_tone, item.tone)

        // The kanji wins over the foreign spelling; TextUtils.isEmpty treats null and "" alike,
        // and when both are empty the label is blank.
        val label = when {
            !TextUtils.isEmpty(item.kanji) -> item.kanji
            !TextUtils.isEmpty(item.foreign) -> item.foreign
            else -> ""
        }
        holder.setText(R.id.text_label, label)
        // The delete control shows where its clicks are heard: the history list registers it.
        holder.setGone(R.id.text_delete, R.id.text_delete !in getChildClickViewIds())
    }
}
