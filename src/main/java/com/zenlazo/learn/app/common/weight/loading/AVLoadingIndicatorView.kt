/*
 * ProgressBar that sets indeterminate mode after the superclass has read the layout attributes, so
 * those cannot turn it off.
 */
package com.zenlazo.learn.app.common.weight.loading

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** Indeterminate loading indicator. */
class AVLoadingIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs) {
    init {
        isIndeterminate = true
    }
}
