/*
 * Toggles the bottom question panel on click: the panel layout's current visibility decides
 * whether hideBottomPanel or showBottomPanel is called.
 */
package com.zenlazo.learn.app.exam.detail

import android.view.View
import androidx.core.view.isVisible

private class BottomPanelToggleClick(
    private val view: ExamQuestionDetailView,
) : (View) -> Unit {
    override fun invoke(it: View) {
        if (view.binding.layoutBottomQuestionPanel.isVisible)
            view.hideBottomPanel(true)
        else
            view.showBottomPanel(true)
    }
}
