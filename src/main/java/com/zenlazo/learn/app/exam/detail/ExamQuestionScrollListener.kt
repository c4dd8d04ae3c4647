/*
 * Records every vertical scroll offset on the fragment's current question so it can be restored
 * later. A null question records nothing.
 */
package com.zenlazo.learn.app.exam.detail

import android.view.View

class ExamQuestionScrollListener(val fragment: ExamQuestionDetailView) : View.OnScrollChangeListener {

    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        fragment.question?.currentScrollY = scrollY
    }
}
