package com.zenlazo.learn.app.grammar.detail

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Shows how a grammar point connects to the words before it. */
class GrammarConnectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setConnection(connection: String?) {
        text = connection
    }
}
