/*
 * A touch listener for the search screen. Every touch is passed on as a click. A move hides the
 * soft keyboard if it is up, and also hides the handwriting panel. All three mode branches run the
 * same steps, so mode does not change the behaviour. Returning false leaves the touch to the
 * view's own handling.
 */
package com.zenlazo.learn.app.dict.search

import android.view.MotionEvent
import android.view.View
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentDictSearchBinding

class HwrTouchListener(
    private val binding: FragmentDictSearchBinding,
    private val mode: Int
) :
    View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Modes 0 and 1 and every other value reach identical code, so a mode-specific change must
        // edit only its own branch.
        return when (mode) {
            0 -> {
                with(binding) {
                    // This runs for down, move and up alike, so a single gesture can report
                    // several clicks.
                    v?.performClick()
                    if (event.action == MotionEvent.ACTION_MOVE) {
                        // 如果键盘存在
                        if (KeyboardUtils.isKeyboardActive()) {
                            KeyboardUtils.hideSoftInput(editSearch)
                        }
                        // The toggle icon is reset and the action layout hidden even when the
                        // panel was already closed.
                        DictSearchHwrUtil.hideHwr(buttonHwr, hwrView, layoutAction)
                    }
                    false
                }
            }

            1 -> {
                with(binding) {
                    v?.performClick()
                    if (event.action == MotionEvent.ACTION_MOVE) {
                        // 如果键盘存在
                        if (KeyboardUtils.isKeyboardActive()) {
                            KeyboardUtils.hideSoftInput(editSearch)
                        }
                        DictSearchHwrUtil.hideHwr(buttonHwr, hwrView, layoutAction)
                    }
                    false
                }
            }

            else -> {
                with(binding) {
                    v?.performClick()
                    if (event.action == MotionEvent.ACTION_MOVE) {
                        // 如果键盘存在
                        if (KeyboardUtils.isKeyboardActive()) {
                            KeyboardUtils.hideSoftInput(editSearch)
                        }
                        DictSearchHwrUtil.hideHwr(buttonHwr, hwrView, layoutAction)
                    }
                    // Because false is returned, scrolling or text selection under the finger
                    // still works.
                    false
                }
            }
        }
    }

}
