/*
 * Shows a long snackbar confirming that the question was collected. Its action opens the
 * collection sheet for that question, and the shown snackbar is returned to the caller.
 */
package com.zenlazo.learn.app.exam.detail

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.app.common.ext.navToExamQuestionCollectSheet
import com.zenlazo.learn.app.exam.common.ExamQuestion

fun Fragment.showQuestionSnackbar(view: ViewGroup, question: ExamQuestion): Snackbar {
    val snackbar = Snackbar.make(view, "已收藏", Snackbar.LENGTH_LONG)
    snackbar.setAction("选择收藏夹") { navToExamQuestionCollectSheet(question) }
    snackbar.show()
    return snackbar
}
