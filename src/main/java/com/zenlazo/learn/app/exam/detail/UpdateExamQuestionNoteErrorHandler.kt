/*
 * Builds the failure callback for saving a note. It posts a failed OpResult with the question id,
 * the unsaved note text and the error message to appViewModel.noteUpdateResult.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.dict.common.OpResult
import com.zenlazo.learn.common.network.AppException

internal fun updateExamQuestionNoteErrorHandler(
    questionId: String,
    note: String
): (AppException) -> Unit = {
    appViewModel.noteUpdateResult.setValue(OpResult(false, questionId, note, it.errorMsg))
}
