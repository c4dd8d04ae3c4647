package com.zenlazo.learn.app.common.ext

import androidx.navigation.NavController

internal object NavToReadingDetail : (NavController) -> Unit {

    /**
     * Invoking this object has no effect on the passed controller.
     */
    override fun invoke(it: NavController) {
        // No navigation is performed here.
    }
}
