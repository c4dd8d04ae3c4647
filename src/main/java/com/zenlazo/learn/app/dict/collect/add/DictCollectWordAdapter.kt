/*
 * Fills one list row per DWordSearch for a BaseQuickAdapter, in two modes chosen by whether the
 * item has an objectId. Items without one show the raw word, a fixed message and no checkbox.
 * Items with one show the word's reading, tone, kanji or foreign form and meaning, plus a checkbox
 * whose state is written back into item.selected.
 */
package com.zenlazo.learn.app.dict.collect.add

import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.custom.KanaView
import com.zenlazo.learn.app.dict.common.DWordSearch
import app.ui2.setGone as gone
import app.ui2.setVisible as visible

class DictCollectWordAdapter(list: MutableList<DWordSearch>?, layoutResId: Int) :
    BaseQuickAdapter<DWordSearch, BaseViewHolder>(layoutResId, list) {

    override fun convert(holder: BaseViewHolder, item: DWordSearch) {
        val kanaView = holder.getView<KanaView>(R.id.kana)
        val tvTone = holder.getView<TextView>(R.id.tv_tone)
        val tvKanji = holder.getView<TextView>(R.id.tv_kanji)
        val tvInter = holder.getView<TextView>(R.id.tv_inter)
        val btnDetail = holder.getView<AppCompatCheckBox>(R.id.btn_detail)

        if (TextUtils.isEmpty(item.objectId)) {
            // Word not found in the dictionary
            kanaView.setWord(item.word, item.word)
            // Rows are recycled, so every text view is cleared here or it would keep the text of
            // the previous item bound to this row.
            tvTone.text = ""
            tvKanji.text = ""
            tvInter.text = "暂未收录该词"
            btnDetail.gone()
        } else {
            kanaView.setWord(item.sword, item.skana)
            // A tone of "-" counts as no tone and hides the view, the same as an empty tone.
            if (item.tone.isEmpty() || "-" == item.tone) {
                tvTone.gone()
            } else {
                tvTone.visible()
                tvTone.text = item.tone
            }
            // Kanji wins over the foreign form; with neither set the view is blanked.
            if (!item.kanji.isNullOrEmpty()) {
                tvKanji.text = item.kanji
            } else if (!item.foreign.isNullOrEmpty()) {
                tvKanji.text = item.foreign
            } else {
                tvKanji.text = ""
            }
            tvInter.text = item.inter
            btnDetail.visible()
            // The listener is replaced before isChecked is set, so the next line writes into this
            // item rather than into the item this recycled row showed before; the callback it
            // fires only copies back the same value.
            btnDetail.setOnCheckedChangeListener { _, isChecked ->
                item.selected = isChecked
            }
            btnDetail.isChecked = item.selected
        }
    }
}
