package com.zenlazo.learn.app.exam.detail

import app.functions.NoArgFunction
import com.zenlazo.learn.app.exam.common.ExamQuestion

/** The confirmed delete of a question's note, as a dialog's button takes it. */
internal class NoteDeleteAction(
    private val model: ExamQuestionDetailViewModel,
    private val question: ExamQuestion?
) : NoArgFunction<Unit> {
    override fun invoke() = DeleteExamQuestionNoteAction(model, question).invoke()
}
