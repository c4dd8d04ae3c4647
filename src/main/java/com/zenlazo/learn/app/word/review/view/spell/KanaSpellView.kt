package com.zenlazo.learn.app.word.review.view.spell

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** Spells a word kana by kana in a spelling review. */
class KanaSpellView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
