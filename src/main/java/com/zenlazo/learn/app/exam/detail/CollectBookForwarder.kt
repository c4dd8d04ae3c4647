/*
 * Wraps a question callback as a function object, so each call passes the question unchanged to
 * collectBookAction.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.exam.common.ExamQuestion

private class CollectBookForwarder(
    private val collectBookAction: (question: ExamQuestion) -> Unit,
) : (ExamQuestion) -> Unit {
    override fun invoke(question: ExamQuestion) {
        collectBookAction(question)
    }
}
