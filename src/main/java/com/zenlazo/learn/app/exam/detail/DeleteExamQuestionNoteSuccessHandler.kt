/*
 * Builds the success callback for deleting a note. It posts an OpResult of question id and empty
 * string both to noteState and to appViewModel.noteDeleteResult.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.dict.common.OpResult

internal fun deleteExamQuestionNoteSuccessHandler(
    model: ExamQuestionDetailViewModel,
    questionId: String
): (Any?) -> Unit = {
    model.noteState.setValue(OpResult(questionId, ""))
    appViewModel.noteDeleteResult.setValue(OpResult(questionId, ""))
}
