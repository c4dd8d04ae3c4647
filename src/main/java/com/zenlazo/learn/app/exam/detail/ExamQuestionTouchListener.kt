/*
 * A touch listener whose type decides how the target is used. Type 0 forwards every event to the
 * detail view's panel drag handling and consumes it. Any other type treats the target as the
 * dictionary search binding and returns false, leaving the event unconsumed.
 */
package com.zenlazo.learn.app.exam.detail

import android.view.MotionEvent
import android.view.View
import com.zenlazo.learn.app.dict.search.HwrLayoutUtils
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentDictSearchBinding

class ExamQuestionTouchListener(obj: Any, i: Int) : View.OnTouchListener {
    private val target = obj
    private val type = i

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        if (type == 0) {
            (target as ExamQuestionDetailView).onPanelDrag(event)
            return true
        }
        val binding = target as FragmentDictSearchBinding
        // performClick is called for every event of a non-zero type, not only for taps, and before
        // the action is checked.
        view?.performClick()
        // Moving hides the keyboard and the handwriting input.
        if (event.action == MotionEvent.ACTION_MOVE) {
            if (KeyboardUtils.isKeyboardActive()) {
                KeyboardUtils.hideSoftInput(binding.editSearch)
            }
            HwrLayoutUtils.hideHwr(binding.buttonHwr, binding.hwrView, binding.layoutAction)
        }
        return false
    }
}
