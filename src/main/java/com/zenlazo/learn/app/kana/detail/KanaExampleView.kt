package com.zenlazo.learn.app.kana.detail

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import theme.getAttrColor

/** An example word of a kana, with its reading. */
class KanaExampleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val textWord = TextView(context).also { addView(it) }

    /**
     * Shows [word]; of its parts in [parts] (the word split by '-'), those equal to [hira] or
     * [kata] are coloured.
     */
    fun bind(word: String, parts: String, hira: String, kata: String) {
        val text = SpannableStringBuilder()
        parts.split("-").forEach { part ->
            val start = text.length
            text.append(part)
            if (part.isNotEmpty() && (part == hira || part == kata)) {
                text.setSpan(ForegroundColorSpan(context.getAttrColor(2130968836)), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        textWord.text = if (text.toString() == word) text else word
    }
}
