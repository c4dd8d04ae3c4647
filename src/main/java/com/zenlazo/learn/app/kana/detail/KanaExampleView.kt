package com.zenlazo.learn.app.kana.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** An example word of a kana, with its reading. */
class KanaExampleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
