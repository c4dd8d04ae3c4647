package com.zenlazo.learn.app.common.weight.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** Shows example sentences word by word. */
class ExampleKanaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
