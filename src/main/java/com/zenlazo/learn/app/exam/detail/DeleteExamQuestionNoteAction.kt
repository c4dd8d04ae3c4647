/*
 * A no-argument callback that asks the view model to delete the held question's note, sending an
 * empty id when the question is null.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.exam.common.ExamQuestion

internal class DeleteExamQuestionNoteAction(
    private val model: ExamQuestionDetailViewModel,
    private val question: ExamQuestion?
) : () -> Unit {
    override fun invoke() {
        val questionId = question?.objectId ?: ""
        model.deleteExamQuestionNote(questionId)
    }
}
