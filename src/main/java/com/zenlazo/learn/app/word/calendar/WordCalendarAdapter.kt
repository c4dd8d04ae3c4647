/*
 * Binds Word items to list rows. The texts, the tone, the kanji or foreign form, the
 * interpretation and the collect state all come from item.dWord. options then decides whether the
 * kana view, the plain word text or a hint is visible, and whether the collect icon shows.
 * item.showInter swaps the interpretation with a placeholder. Items whose dWord is null skip
 * binding entirely, so a reused row keeps whatever it last showed.
 */
package com.zenlazo.learn.app.word.calendar

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.custom.KanaView
import com.zenlazo.learn.app.word.common.Word
import app.ui2.setGone as gone
import app.ui2.setInvisible as invisible
import app.ui2.setVisible as visible
import wordlist.WordListConfig

class WordCalendarAdapter(
    data: List<Word>? = null,
    layoutResId: Int = 0
) : BaseQuickAdapter<Word, BaseViewHolder>(layoutResId, data?.toMutableList()) {

    /**
     * When null, the visibility block is skipped and the word, kana, hint and collect views keep
     * the visibility they had.
     */
    var options: WordListConfig? = null

    override fun convert(holder: BaseViewHolder, item: Word) {
        item.dWord?.let { word ->
            val kanaView = holder.getView<KanaView>(R.id.item_tv_word_kana)
            val wordView = holder.getView<TextView>(R.id.item_tv_word)
            val toneView = holder.getView<TextView>(R.id.item_tv_tone)
            val kanjiView = holder.getView<TextView>(R.id.item_tv_word_kanji)
            val interView = holder.getView<TextView>(R.id.item_tv_word_interpretation)
            val interPlaceholder = holder.getView<View>(R.id.item_view_placeholder)
            val hintView = holder.getView<View>(R.id.item_tv_word_hint)

            kanaView.setKana(word.sword, word.skana)
            wordView.text = word.word
            // A tone of "-" is treated the same as a missing tone and hides the view.
            if (word.tone.isNullOrEmpty() || word.tone == "-") toneView.gone()
            else {
                toneView.visible()
                toneView.text = word.tone
            }
            // The fallback order is kanji, then foreign, then empty text.
            if (word.kanji.isNullOrEmpty()) {
                if (word.foreign.isNullOrEmpty()) {
                    kanjiView.text = ""
                } else {
                    kanjiView.text = word.foreign
                }
            } else {
                kanjiView.text = word.kanji
            }
            interView.text = word.inter
            holder.getView<ImageView>(R.id.item_cb_word_collect).apply {
                isSelected = word.collect
            }
            // The drag hint is hidden on every row of this adapter.
            holder.setGone(R.id.iv_drag_hint, true)
            options?.apply {
                // Both flags show the kana view alone; showWord alone shows the word; showKana
                // alone puts the kana into the word view; neither hides the word and shows the
                // hint.
                if (showWord && showKana) {
                    kanaView.visible()
                    wordView.gone()
                    hintView.gone()
                } else if (showWord) {
                    kanaView.gone()
                    wordView.visible()
                    wordView.text = word.word
                    hintView.gone()
                } else if (showKana) {
                    kanaView.gone()
                    wordView.visible()
                    wordView.text = word.kana
                    hintView.gone()
                } else {
                    kanaView.gone()
                    // Invisible rather than gone, so the row keeps the word's space while the hint
                    // is shown.
                    wordView.invisible()
                    hintView.visible()
                }
                holder.setGone(R.id.item_cb_word_collect, !showCollect)
            }
            // The two views swap between invisible and visible, never gone, so the row height
            // stays the same either way.
            if (item.showInter) {
                interPlaceholder.invisible()
                interView.visible()
            } else {
                interPlaceholder.visible()
                interView.invisible()
            }
        }
    }
}
