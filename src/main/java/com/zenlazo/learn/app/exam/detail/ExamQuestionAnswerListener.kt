/*
 * Handles answer events from one question page. It reads the current position of the top or bottom
 * pager and stores it on the question. It then reselects that item and refreshes the pagers before
 * notifying the fragment's listener.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.exam.common.ExamQuestion

class ExamQuestionAnswerListener(
    private val fragment: ExamQuestionDetailView,
    private val isBottom: Boolean,
    private val question: ExamQuestion,
) : ExamQuestionDetailItemView.AnswerListener {

    override fun onRefresh() {
        // isBottom picks which pager supplies the position, so the same class serves both pagers.
        val position = if (isBottom) {
            fragment.binding.viewPagerBottom.currentItem
        } else {
            fragment.binding.viewPager.currentItem
        }
        question.currentItem = position
        fragment.selectItem(position, false)
        fragment.refreshPagers()
        // This runs after the other steps, so the listener sees the question with currentItem
        // already updated.
        fragment.listener?.notifyAnswerSelected(question, position)
    }

    override fun onAnswerShown() {
        val position = if (isBottom) {
            fragment.binding.viewPagerBottom.currentItem
        } else {
            fragment.binding.viewPager.currentItem
        }
        question.currentItem = position
        fragment.selectItem(position, false)
        fragment.showListeningTitle()
        fragment.refreshPagers()
        // Showing the answer reports a page change, not an answer selection.
        fragment.listener?.notifyPageChanged(question, position)
    }
}
