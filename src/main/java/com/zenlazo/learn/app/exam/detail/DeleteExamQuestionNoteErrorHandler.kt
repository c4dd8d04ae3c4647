/*
 * Builds the failure callback for deleting a note. It posts to noteState a failed OpResult with
 * the question id, an empty string and the error message.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.dict.common.OpResult
import com.zenlazo.learn.common.network.AppException

internal fun deleteExamQuestionNoteErrorHandler(
    model: ExamQuestionDetailViewModel,
    questionId: String
): (AppException) -> Unit = {
    model.noteState.setValue(OpResult(false, questionId, "", it.errorMsg))
}
