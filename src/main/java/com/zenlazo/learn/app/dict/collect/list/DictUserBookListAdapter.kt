/*
 * Binds each DWordSearch to a row. Word, kana, inter and tone are copied straight into text views.
 * The translate line shows the first non-empty value of kanji, then foreign, then a blank. The
 * collect button appears only for editable items, and its selected state mirrors item.selected.
 */
package com.zenlazo.learn.app.dict.collect.list

import android.text.TextUtils
import android.widget.ImageView
import app.ui2.setGone
import app.ui2.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.common.DWordSearch

class DictUserBookListAdapter(data: MutableList<DWordSearch>?, layoutResId: Int): BaseQuickAdapter<DWordSearch, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: DWordSearch) {
        holder.setText(R.id.word_name, item.word)
        holder.setText(R.id.word_kana, item.kana)
        holder.setText(R.id.word_inter, item.inter)
        holder.setText(R.id.word_tone, item.tone)
        // TextUtils.isEmpty treats null and empty alike, so a null kanji falls through to foreign.
        val text = if (!TextUtils.isEmpty(item.kanji)) {
            item.kanji
        } else if (!TextUtils.isEmpty(item.foreign)) {
            item.foreign
        } else {
            ""
        }
        holder.setText(R.id.word_translate, text)

        val editBtn = holder.getView<ImageView>(R.id.word_collect)
        if (item.editable) {
            editBtn.setVisible()
        } else {
            editBtn.setGone()
        }
        // This is set on every bind because row holders are reused and would otherwise keep an
        // earlier row's state.
        editBtn.isSelected = item.selected
    }
}
