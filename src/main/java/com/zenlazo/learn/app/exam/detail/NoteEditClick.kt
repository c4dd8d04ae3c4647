/*
 * When editable and a listener is set, a click opens the note editor from the host with the
 * question's objectId and note. Both are null if no question is loaded.
 */
package com.zenlazo.learn.app.exam.detail

import android.view.View
import com.zenlazo.learn.app.common.ext.navToExamQuestionNoteEdit

class NoteEditClick(
    private val editable: Boolean,
    private val view: ExamQuestionDetailView,
) : (View) -> Unit {
    override fun invoke(it: View) {
        if (editable) {
            view.listener?.let { handler ->
                val question = view.question
                navToExamQuestionNoteEdit(handler.host,
                    question?.objectId, question?.note
                )
            }
        }
    }
}
