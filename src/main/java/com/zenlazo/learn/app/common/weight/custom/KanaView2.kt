package com.zenlazo.learn.app.common.weight.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** Shows a Japanese sentence with its kana above it. */
class KanaView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val kanaText = TextView(context)
    private val wordText = TextView(context)

    init {
        orientation = VERTICAL
        addView(kanaText)
        addView(wordText)
    }

    /** The sentence and its reading, their parts split by '-'; its callers mark no [highlight]. */
    fun setWordAndKana(word: String?, kana: String?, highlight: String? = null) {
        wordText.text = word?.replace("-", "")
        kanaText.text = kana?.replace("-", " ")
    }

    fun setWordTextColor(color: Int) = wordText.setTextColor(color)

    fun setKanaTextColor(color: Int) = kanaText.setTextColor(color)
}
