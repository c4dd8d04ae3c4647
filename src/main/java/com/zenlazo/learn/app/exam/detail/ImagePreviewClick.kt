package com.zenlazo.learn.app.exam.detail

import android.view.View
import com.zenlazo.learn.app.dict.common.DictWordDetailBinder
import com.zenlazo.learn.app.appViewModel

private class ImagePreviewClick(
    private val view: ExamQuestionDetailView,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Taps are ignored while no question is loaded.
        view.question?.let { question ->
            appViewModel.imagePreviewEvent.postValue(DictWordDetailBinder.toPreviewImage(question.image))
        }
    }
}
