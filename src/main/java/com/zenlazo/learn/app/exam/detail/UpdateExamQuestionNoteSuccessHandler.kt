/*
 * Builds the success callback for saving a note. It posts an OpResult of question id and saved
 * text to appViewModel.noteUpdateResult, not to noteState.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.dict.common.OpResult

internal fun updateExamQuestionNoteSuccessHandler(
    questionId: String,
    note: String
): (Any?) -> Unit = {
    appViewModel.noteUpdateResult.setValue(OpResult(questionId, note))
}
