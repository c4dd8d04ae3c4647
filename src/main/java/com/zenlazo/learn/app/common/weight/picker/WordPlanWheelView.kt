package com.zenlazo.learn.app.common.weight.picker

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** Wheel that picks the daily word count of a plan. */
class WordPlanWheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    /** Listener of the wheel's selection (WordPlanPickerListener holds its callback, items and index). */
    interface WheelSelectListener
}
