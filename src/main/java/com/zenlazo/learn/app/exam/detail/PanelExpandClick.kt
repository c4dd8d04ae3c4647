/*
 * Click handler that hides the bottom panel on every click, passing true, whatever the panel's
 * current state.
 */
package com.zenlazo.learn.app.exam.detail

import android.view.View

private class PanelExpandClick(
    private val view: ExamQuestionDetailView,
) : (View) -> Unit {
    override fun invoke(it: View) {
        view.hideBottomPanel(true)
    }
}
