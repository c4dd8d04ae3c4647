/*
 * Handles taps on the collect icon, and does nothing if no question is loaded. If the question's
 * collectDef is false, the host opens the collect sheet for it and no request is sent. Otherwise
 * the icon is made unclickable, and the listener's view model sends either a delete request or a
 * collect request keyed by questionId. Each request gets success and error handlers built for that
 * question.
 */
package com.zenlazo.learn.app.exam.detail

import android.view.View
import com.zenlazo.learn.app.common.ext.navToExamQuestionCollectSheet
import com.zenlazo.learn.common.ext.launchRequestWithCallbacks

class CollectToggleClick(
    private val view: ExamQuestionDetailView,
) : (View) -> Unit {
    override fun invoke(it: View) {
        view.question?.let { question ->
            if (question.collectDef)
                // Blocks repeat taps while a request is in progress; CollectStateUpdater makes the
                // icon clickable again when a collect state arrives.
                view.binding.imageCollect.isClickable = false
            else {
                view.listener?.let { handler ->
                    view.question?.let { q ->
                        handler.host.navToExamQuestionCollectSheet(q)
                    }
                }
                // Returns early, so the request code below runs only when collectDef is true.
                return
            }
            view.listener?.let { handler ->
                view.question?.let { q ->
                    val viewModel = handler.viewModel
                    // A positive count takes the delete branch and zero or less takes the collect
                    // branch; for example, collect = 2 deletes and collect = 0 adds.
                    if (q.collect > 0)
                        viewModel.apply {
                            launchRequestWithCallbacks(
                                request = { deleteExamQuestionCollectRequest(
                                    hashMapOf(
                                        "questionId" to q.objectId
                                    )
                                ) },
                                success = deleteExamQuestionCollectSuccessHandler(this, q),
                                error = deleteExamQuestionCollectErrorHandler(this, q)
                            )
                        }
                    else
                        viewModel.apply {
                            launchRequestWithCallbacks(
                                request = { examQuestionCollectRequest(
                                    hashMapOf(
                                        "questionId" to q.objectId
                                    )
                                ) },
                                success = examQuestionCollectSuccessHandler(this, q),
                                error = examQuestionCollectErrorHandler(this, q)
                            )
                        }
                }
            }
        }
    }
}
