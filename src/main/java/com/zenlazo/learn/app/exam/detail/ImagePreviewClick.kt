/*
 * On click, posts the current question's image, passed through full(), to the global image preview
 * event. Does nothing when no question is loaded.
 */
package com.zenlazo.learn.app.exam.detail

import android.view.View
import com.zenlazo.learn.app.appViewModel
import urlext.full

class ImagePreviewClick(
    private val view: ExamQuestionDetailView,
) : (View) -> Unit {
    override fun invoke(it: View) {
        view.question?.let { question ->
            appViewModel.imagePreviewEvent.postValue(question.image.full())
        }
    }
}
