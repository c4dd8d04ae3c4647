/*
 * Touch listener that hides the soft keyboard and the handwriting panel on the dictionary search
 * screen while the user drags across its view. Every value of kind takes the same steps.
 */
package com.zenlazo.learn.app.dict.search

import android.view.MotionEvent
import android.view.View
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentDictSearchBinding

class SearchHwrTouchListener(private val binding: FragmentDictSearchBinding, private val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (kind) {
            0 -> {
                // performClick runs on every touch event this listener receives, whatever its
                // action.
                v?.performClick()

                when (event?.action) {
                    MotionEvent.ACTION_MOVE -> {
                        // The keyboard is hidden only if it is currently showing, and the
                        // handwriting views are hidden on each move event.
                        if(KeyboardUtils.isKeyboardActive()) KeyboardUtils.hideSoftInput(binding.editSearch)

                        HwrLayoutUtils.hideHwr(binding.buttonHwr, binding.hwrView, binding.layoutAction)
                    }
                }
            }
            else -> {
                v?.performClick()

                when (event?.action) {
                    MotionEvent.ACTION_MOVE -> {
                        if(KeyboardUtils.isKeyboardActive()) KeyboardUtils.hideSoftInput(binding.editSearch)

                        HwrLayoutUtils.hideHwr(binding.buttonHwr, binding.hwrView, binding.layoutAction)
                    }
                }
            }
        }

        // Returning false leaves the event unconsumed, so the view's own touch handling, such as
        // scrolling, still runs.
        return false
    }
}
