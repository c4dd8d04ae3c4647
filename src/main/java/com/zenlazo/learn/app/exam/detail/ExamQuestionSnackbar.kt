package com.zenlazo.learn.app.exam.detail

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.app.exam.common.ExamQuestion

/**
 * Creates a snackbar on view, sets it up for this question and hands it back to the caller.
 */
fun Fragment.showQuestionSnackbar(view: ViewGroup, question: ExamQuestion): Snackbar {
    val snackbar = Snackbar.g(view)
    snackbar.h(com.chad.library.adapter.base.a_2(this, 3, question))
    snackbar.i()
    return snackbar
}
