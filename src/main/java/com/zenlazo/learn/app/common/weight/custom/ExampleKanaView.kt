package com.zenlazo.learn.app.common.weight.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.zenlazo.learn.app.dict.common.DWordSearch

/** Shows example sentences word by word. */
class ExampleKanaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** Kana over each word that has kanji; kanjiMarkType 0 hiragana, 1 katakana; segments split the words apart. */
    var showKanjiMark = true
    var kanjiMarkType = 0
    var exampleSegment = false
    private var wordClick: OnWordClickListener? = null

    /** Hears the word tapped in the sentence. */
    fun interface OnWordClickListener {
        fun onWordClick(search: DWordSearch)
    }

    /** Hears a word picked in the sentence. */
    fun interface OnKanaClickListener {
        fun onWordSelected(search: DWordSearch)
    }

    /** The sentence's words, their readings and dictionary forms, each '|'-separated. */
    fun setExamples(ssent: String, skana: String, sdict: String, mark: String?) {
        removeAllViews()
        val words = ssent.split("|")
        val kanas = skana.split("|")
        val dicts = sdict.split("|")
        words.forEachIndexed { i, w ->
            var kana = kanas.getOrElse(i) { w }
            if (kanjiMarkType == 1) kana = kana.map { if (it in 'ぁ'..'ゖ') it + 0x60 else it }.joinToString("")
            val text = TextView(context)
            text.text = if (showKanjiMark && kana != w) "$w($kana)" else w
            if (exampleSegment) text.setPadding(0, 0, 8, 0)
            text.setOnClickListener { wordClick?.onWordClick(DWordSearch(dicts.getOrElse(i) { w }, kanas.getOrElse(i) { w })) }
            addView(text)
        }
    }

    fun setWordClickListener(listener: OnWordClickListener) {
        wordClick = listener
    }

    /** A word of the sentence chosen. */
    interface WordClickListener {
        fun onWordSelected(search: DWordSearch)
    }
}
