/*
 * Compares each ViewPager2 selection with the last position held in a shared IntRef and fires
 * onForward or onBackward, then onAnyPage. Reselecting the same page fires only onAnyPage.
 */
package com.zenlazo.learn.app.common.ext

import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

class TriStatePageChangeListener(
    private val lastPosition: Ref.IntRef,
    private val onForward: (Int) -> Unit,
    private val onBackward: (Int) -> Unit,
    private val onAnyPage: (Int) -> Unit
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        if (position > lastPosition.element) {
            onForward(position)
        } else if (position < lastPosition.element) {
            onBackward(position)
        }
        onAnyPage(position)
        // The position is stored only after the callbacks run, so a move from 2 to 1 compares
        // against 2 and calls onBackward(1).
        lastPosition.element = position
    }
}
