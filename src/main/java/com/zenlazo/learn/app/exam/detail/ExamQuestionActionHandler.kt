/*
 * Forwards page-change and answer-selection events to two callbacks supplied by the caller. Any
 * event whose question is null is dropped.
 */
package com.zenlazo.learn.app.exam.detail

import app.base.BaseLoadingFragment
import com.zenlazo.learn.app.exam.common.ExamQuestion

class ExamQuestionActionHandler(
    private val host: BaseLoadingFragment<*, *>,
    private val viewModel: ExamQuestionDetailViewModel,
    private val onAnswerSelected: (ExamQuestion, Int) -> Unit,
    private val onPageChanged: (ExamQuestion, Int) -> Unit
) {
    /**
     * The pointer is passed through unchanged. A null question means the callback is never
     * invoked.
     */
    fun notifyPageChanged(question: ExamQuestion?, pointer: Int) {
        question?.let { onPageChanged.invoke(it, pointer) }
    }

    fun notifyAnswerSelected(question: ExamQuestion?, pointer: Int) {
        question?.let { onAnswerSelected.invoke(it, pointer) }
    }
}
