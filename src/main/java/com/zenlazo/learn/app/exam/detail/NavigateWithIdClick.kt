/*
 * When editable and a listener is set, a click navigates from the host fragment to the question
 * edit destination, passing the question's objectId in a Bundle under bundle_key_id.
 */
package com.zenlazo.learn.app.exam.detail

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.afollestad.materialdialogs.utils.AppHelpers
import com.zenlazo.learn.R

private class NavigateWithIdClick(
    private val editable: Boolean,
    private val view: ExamQuestionDetailView,
) : (View) -> Unit {
    override fun invoke(it: View) {
        if (editable) {
            view.listener?.let { handler ->
                val id = view.question?.objectId
                val controller = NavHostFragment.findNavController(handler.host)
                val bundle = Bundle()
                bundle.putString("bundle_key_id", id)
                // navigation helper, last argument marks the defaulted parameter
                AppHelpers.navigate(controller, R.id.action_exam_question_detail_to_exam_question_edit, bundle, 4)
            }
        }
    }
}
