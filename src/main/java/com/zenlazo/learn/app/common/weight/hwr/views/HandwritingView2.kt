package com.zenlazo.learn.app.common.weight.hwr.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** Pad that takes handwritten input. */
class HandwritingView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs)
