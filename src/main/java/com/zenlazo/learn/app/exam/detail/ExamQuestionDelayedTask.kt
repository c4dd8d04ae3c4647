package com.zenlazo.learn.app.exam.detail

import app.ui2.setGone

class ExamQuestionDelayedTask(private val view2: ExamQuestionDetailView, private val i: Int) : Runnable {

    // 0 restores the expanded bottom panel height, any other value hides the bottom panel
    override fun run() {
        // When a positive saved height is applied it returns early, leaving margin and padding
        // unchanged.
        if (i == 0) {
            if (view2.bottomPanelExpanded) {
                val height = view2.bottomPanelHeight
                if (height > 0) {
                    view2.setBottomPanelHeight(height)
                    return
                }
            }
            view2.updateAudioPlayerMargin()
            view2.updateContentPadding()
        } else {
            val binding = view2.binding
            binding.layoutBottomQuestionPanel.setGone()
            // Clear any translation left on the panel once it is hidden.
            binding.layoutBottomQuestionPanel.translationY = 0.0f
            // Both branches recompute margin and padding after the panel changes.
            view2.updateAudioPlayerMargin()
            view2.updateContentPadding()
        }
    }
}
