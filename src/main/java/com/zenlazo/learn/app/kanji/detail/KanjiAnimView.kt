package com.zenlazo.learn.app.kanji.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** Draws the strokes of a kanji. */
class KanjiAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs)
