/*
 * Builds the failure callback for collecting a question into user books. It posts the question's
 * prior flags and the error message on userbookCollectState rather than collectState.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.common.network.AppException

internal fun examQuestionCollectToUserbookErrorHandler(
    model: ExamQuestionDetailViewModel,
    question: ExamQuestion
): (AppException) -> Unit = {
    model.userbookCollectState.setValue(
        CollectUiState2(
            false,
            question.collect,
            question.collectDef,
            question.objectId,
            errorMsg = it.errorMsg
        )
    )
}
