package com.zenlazo.learn.app.common.ext

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.functions.NoArgFunction

/** A tappable stretch of text in [color], without underline, that runs [action]. */
class ClickSpan(private val action: NoArgFunction<*>, private val color: Int) : ClickableSpan() {

    override fun onClick(widget: View) {
        action()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
