/*
 * Binds each word row: it fills the kana, word, tone, kanji and meaning texts and the collect
 * icon, then lets a shared config choose which word form and action buttons show. Each row's
 * showInter flag, which the click listeners flip, decides whether the meaning or its reveal button
 * is visible, so rebinding one row switches it.
 */
package com.zenlazo.learn.app.word.list.learned

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui2.setGone
import app.ui2.setInvisible
import app.ui2.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.custom.KanaView
import com.zenlazo.learn.app.word.common.Word
import wordlist.WordListConfig

class WordLearnedListAdapter(data: MutableList<Word>, layoutId: Int) : BaseQuickAdapter<Word, BaseViewHolder>(layoutId, data) {

    /**
     * One value sits behind both aliases below, so whichever was set last is what convert reads.
     */
    var config: WordListConfig? = null
    // the names the lists set it by
    var filterConfig: WordListConfig? get() = config; set(value) { config = value }
    var displayConfig: WordListConfig? get() = config; set(value) { config = value }

    override fun convert(helper: BaseViewHolder, item: Word) {
        // A row without a dictionary entry returns here with nothing bound.
        val word = item.dWord ?: return

        val kanaView = helper.getView<KanaView>(R.id.kv_word)
        val textView = helper.getView<TextView>(R.id.tv_word)
        val tvTone = helper.getView<TextView>(R.id.tv_tone)
        val tvKanji = helper.getView<TextView>(R.id.tv_kanji)
        val tvInter = helper.getView<TextView>(R.id.tv_inter)
        val showInter = helper.getView<View>(R.id.tv_show_inter)
        val hideInter = helper.getView<View>(R.id.tv_hide_inter)

        kanaView.setKana(word.sword, word.skana)
        textView.text = word.word
        // A null, empty or "-" tone hides the tone view; any other tone is shown as text.
        if (word.tone.isNullOrEmpty() || word.tone == "-"){
            tvTone.setGone()
        }else{
            tvTone.setVisible()
            tvTone.text = word.tone
        }
        // Kanji wins over the foreign form; when both are empty the text is cleared, so a recycled
        // view shows no old value.
        if (!word.kanji.isNullOrEmpty()){
            tvKanji.text = word.kanji
        }else if (!word.foreign.isNullOrEmpty()){
            tvKanji.text = word.foreign
        }else{
            tvKanji.text = ""
        }
        tvInter.text = word.inter

        helper.getView<ImageView>(R.id.iv_collect).isSelected = word.collect

        // With no config, the visibility of the word views, collect icon and easy button stays as
        // it was.
        config?.let {
            val showKana = it.showKanjiMark
            val showKanji = it.showWord
            // Both flags show the kana view; only showWord shows the plain word; only
            // showKanjiMark shows the kana as text; neither makes the text invisible, keeping its
            // space, and shows the hidden-meaning view.
            when {
                showKanji && showKana -> {
                    kanaView.setVisible()
                    textView.setGone()
                    hideInter.setGone()
                }
                showKanji -> {
                    kanaView.setGone()
                    textView.setVisible()
                    textView.text = word.word
                    hideInter.setGone()
                }
                showKana -> {
                    kanaView.setGone()
                    textView.setVisible()
                    textView.text = word.kana
                    hideInter.setGone()
                }
                else -> {
                    kanaView.setGone()
                    textView.setInvisible()
                    hideInter.setVisible()
                }
            }
            // setGone hides on true, so each show flag is negated.
            helper.setGone(R.id.iv_collect, !it.showCollect)
            helper.setGone(R.id.tv_easy, !it.showEasy)
        }

        // Invisible rather than gone, so the swap between button and meaning keeps the row's
        // layout.
        if (item.showInter){
            showInter.setInvisible()
            tvInter.setVisible()
        }else{
            showInter.setVisible()
            tvInter.setInvisible()
        }

    }
}
