/*
 * Binds Word rows for the error list. It differs from EasyWordAdapter in two ways: it always shows
 * each word's errorTimes count, and it uses the plain voice icon. Row fields come from the word's
 * dWord. The optional WordListConfig then picks kana, word or hint display and hides the collect
 * and pronounce icons when their flags are off, while showInter picks the interpretation or its
 * cover.
 */
package com.zenlazo.learn.app.word.list.error

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui2.setGone as gone
import app.ui2.setInvisible as invisible
import app.ui2.setVisible as visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.custom.KanaView
import com.zenlazo.learn.app.word.common.Word
import wordlist.WordListConfig

class ErrorWordAdapter : BaseQuickAdapter<Word, BaseViewHolder> {
    var config: WordListConfig? = null
    /**
     * This is an alias for config, so reading or writing either one uses the same backing value.
     */
    var options: WordListConfig? get() = config; set(value) { config = value }

    constructor() : super(0, null)

    constructor(data: MutableList<Word>?, layoutResId: Int) : super(layoutResId, data)

    override fun convert(holder: BaseViewHolder, item: Word) {
        // Rows without a dWord are skipped entirely, including the error-count label.
        val dWord = item.dWord ?: return
        val kanaView = holder.getView<KanaView>(R.id.kv_word)
        val wordView = holder.getView<TextView>(R.id.tv_word)
        val toneView = holder.getView<TextView>(R.id.tv_tone)
        val kanjiView = holder.getView<TextView>(R.id.tv_kanji)
        val interView = holder.getView<TextView>(R.id.tv_inter)
        val showInterView = holder.getView<View>(R.id.v_show_inter)
        val hintView = holder.getView<View>(R.id.iv_hint)
        kanaView.setKana(dWord.sword, dWord.skana)
        wordView.text = dWord.word
        // A null, empty or "-" tone removes the tone view from the layout.
        if (dWord.tone.isNullOrEmpty() || dWord.tone == "-") {
            toneView.gone()
        } else {
            toneView.visible()
            toneView.text = dWord.tone
        }
        // Kanji comes first, then the foreign text, else empty, so recycled rows are cleared.
        if (!dWord.kanji.isNullOrEmpty()) {
            kanjiView.text = dWord.kanji
        } else if (!dWord.foreign.isNullOrEmpty()) {
            kanjiView.text = dWord.foreign
        } else {
            kanjiView.text = ""
        }
        interView.text = dWord.inter
        holder.getView<ImageView>(R.id.iv_collect).isSelected = dWord.collect
        holder.getView<ImageView>(R.id.iv_pronounce)
            .setImageResource(R.drawable.word_detail_icon_voice)
        // The error count is shown for every bound row. For example, errorTimes 3 displays "3".
        holder.setGone(R.id.tv_error_times, false)
        holder.setText(R.id.tv_error_times, item.errorTimes.toString())
        val config = config
        if (null != config) {
            val showKana = config.showKana
            val showWord = config.showWord
            // Both flags show the KanaView. One flag alone shows the word or the kana as text in
            // tv_word. With neither flag, tv_word is invisible and the hint is shown.
            if (showWord && showKana) {
                kanaView.visible()
                wordView.gone()
                hintView.gone()
            } else if (showWord) {
                kanaView.gone()
                wordView.visible()
                wordView.text = dWord.word
                hintView.gone()
            } else if (showKana) {
                kanaView.gone()
                wordView.visible()
                wordView.text = dWord.kana
                hintView.gone()
            } else {
                kanaView.gone()
                wordView.invisible()
                hintView.visible()
            }
            // Icons are hidden only while a config exists and its flag is false. With no config,
            // they keep their previous visibility.
            holder.setGone(R.id.iv_collect, !config.showCollect)
            holder.setGone(R.id.iv_pronounce, !config.showSound)
        }
        // The toggle state lives on the Word item, so it survives rebinding. Both views use
        // invisible to keep their space.
        if (item.showInter) {
            showInterView.invisible()
            interView.visible()
        } else {
            showInterView.visible()
            interView.invisible()
        }
    }

}
