/*
 * A touch listener that reports every touch as a click. When the finger moves, it hides the soft
 * keyboard and the handwriting panel. It returns false, so the view still handles the touch
 * itself.
 */
package com.zenlazo.learn.app.dict.search

import android.view.MotionEvent
import android.view.View
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentDictSearchBinding

class HwrButtonTouchListener(
    private val binding: FragmentDictSearchBinding
) :
    View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        return with(binding) {
            // Called for every action, including down and up, not only once per tap.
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
}
