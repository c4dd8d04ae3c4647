/*
 * Builds the failure callback for removing a question from the default collection. It posts a
 * failed CollectUiState2 on collectState, carrying the question's flags as they were before the
 * request and the server's error message.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.common.network.AppException

/**
 * The flags come from the captured question, not from any response, so the UI falls back to its
 * prior collect state.
 */
internal fun deleteExamQuestionCollectErrorHandler(
    model: ExamQuestionDetailViewModel,
    question: ExamQuestion
): (AppException) -> Unit = {
    model.collectState.setValue(
        CollectUiState2(
            false,
            question.collect,
            question.collectDef,
            question.objectId,
            errorMsg = it.errorMsg
        )
    )
}
