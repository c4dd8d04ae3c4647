/*
 * Answer listener for a question without pages. Both events go straight to the fragment's listener
 * with pointer 0 and touch no pager state.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.exam.common.ExamQuestion

class ExamQuestionChoiceListener(
    private val fragment: ExamQuestionDetailView,
    private val question: ExamQuestion,
) : ExamQuestionDetailItemView.AnswerListener {

    override fun onRefresh() {
        fragment.listener?.notifyAnswerSelected(question, 0)
    }

    override fun onAnswerShown() {
        fragment.listener?.notifyPageChanged(question, 0)
    }
}
