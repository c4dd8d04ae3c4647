package com.zenlazo.learn.app.common.weight.hwr.views

import android.view.View

/** Shows and hides the handwriting pad. */
object HandwritingUtils {

    /** Takes the pad off the screen; it gives up its layout space. */
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** Gives the pad [height]; unless [heightOnly], it shows the pad too. */
    fun show(view: View, height: Int, heightOnly: Boolean = false) {
        view.layoutParams = view.layoutParams.apply { this.height = height }
        if (!heightOnly) view.visibility = View.VISIBLE
    }
}
