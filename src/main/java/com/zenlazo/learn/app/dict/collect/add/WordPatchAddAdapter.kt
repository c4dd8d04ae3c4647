/*
 * Binds each looked-up word of the batch add to a row showing kana, tone, kanji and meaning. A
 * word the dictionary holds (non-empty objectId) gets a check box, and clicking it writes the
 * row's selected flag back into the item. WordPatchAddFragment later reads that flag to pick the
 * ids to add.
 */
package com.zenlazo.learn.app.dict.collect.add

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.custom.KanaView
import com.zenlazo.learn.app.dict.common.DWordSearch

/** The batch add's rows: a word found in the dictionary can be checked; one that is not shows no box. */
class WordPatchAddAdapter : BaseQuickAdapter<DWordSearch, BaseViewHolder>(R.layout.item_word_patch_add) {
    override fun convert(holder: BaseViewHolder, item: DWordSearch) {
        holder.getView<KanaView>(R.id.kanaWord).setWord(item.word, item.kana)
        holder.setText(R.id.textTone, item.tone)
        holder.setText(R.id.textKanji, item.kanji ?: "")
        holder.setText(R.id.textInter, if (item.objectId.isEmpty()) "词典中没有这个单词" else item.inter)
        holder.getView<AppCompatCheckBox>(R.id.chkSelected).apply {
            visibility = if (item.objectId.isEmpty()) View.INVISIBLE else View.VISIBLE
            isChecked = item.selected
            // This is a click listener, not a checked-change one, so setting isChecked while
            // binding a recycled row writes nothing back into the item.
            setOnClickListener { item.selected = isChecked }
        }
    }
}
