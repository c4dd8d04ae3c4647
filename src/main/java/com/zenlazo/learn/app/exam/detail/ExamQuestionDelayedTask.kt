/*
 * A Runnable the detail view uses to finish a bottom panel change. Afterwards it refreshes the
 * audio player margin and the content padding to match the panel's new state.
 */
package com.zenlazo.learn.app.exam.detail

import app.ui2.setGone

class ExamQuestionDelayedTask(private val view: ExamQuestionDetailView, private val kind: Int) : Runnable {

    // 0 restores the expanded bottom panel height, any other value hides the bottom panel
    override fun run() {
        if (kind == 0) {
            if (view.bottomPanelExpanded) {
                val height = view.bottomPanelHeight
                // If the panel is expanded and has a positive height, the method returns early and
                // skips both updates. A stored height of zero or less falls through to the plain
                // margin and padding update.
                if (height > 0) {
                    view.setBottomPanelHeight(height)
                    return
                }
            }
            view.updateAudioPlayerMargin()
            view.updateContentPadding()
        } else {
            val binding = view.binding
            binding.layoutBottomQuestionPanel.setGone()
            // Resets translationY so the hidden panel is back at its resting offset.
            binding.layoutBottomQuestionPanel.translationY = 0.0f
            view.updateAudioPlayerMargin()
            view.updateContentPadding()
        }
    }
}
