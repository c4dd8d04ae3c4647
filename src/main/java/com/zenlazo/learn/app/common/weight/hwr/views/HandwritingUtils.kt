package com.zenlazo.learn.app.common.weight.hwr.views

import android.view.View

/** Shows and hides the handwriting pad. */
object HandwritingUtils {

    /** Takes the pad off the screen; it gives up its layout space. */
    fun hide(view: View) {
        view.visibility = View.GONE
    }
}
