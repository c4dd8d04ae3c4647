/*
 * When editable, a click opens a confirmation message on the listener's host. Its positive action
 * is a NoteDeleteAction built from the listener's view model and the current question, which may
 * be null.
 */
package com.zenlazo.learn.app.exam.detail

import android.view.View
import com.zenlazo.learn.app.common.ext.showMessage as showConfirmDialogWithDefaults

private class NoteDeleteClick(
    private val editable: Boolean,
    private val view: ExamQuestionDetailView,
) : (View) -> Unit {
    override fun invoke(it: View) {
        if (editable) {
            view.listener?.let { handler ->
                handler.host.showConfirmDialogWithDefaults(
                    message = "确定删除该条试题笔记吗？",
                    negativeButtonText = "取消",
                    positiveAction = NoteDeleteAction(handler.viewModel, view.question),
                )
            }
        }
    }
}
