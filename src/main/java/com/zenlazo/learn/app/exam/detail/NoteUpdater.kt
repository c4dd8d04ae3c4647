/*
 * Forwards a note operation result to the detail view, updating the note stored for the result's
 * id.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.dict.common.OpResult

private class NoteUpdater(
    private val detailView: ExamQuestionDetailView,
) : (OpResult) -> Unit {
    override fun invoke(opResult: OpResult) {
        detailView.updateNote(opResult.id, opResult.note)
    }
}
