/*
 * Relays ViewPager2 page events to a MagicIndicator so its tabs follow the pager, then reports
 * each selection to the caller's callback.
 */
package com.zenlazo.learn.app.common.ext

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

class MagicIndicatorPageListener(
    private val indicator: MagicIndicator,
    private val onSelected: (Int) -> Unit
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        // When the indicator has no navigator attached yet, the event is dropped rather than
        // queued.
        indicator.navigator?.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        indicator.navigator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        indicator.navigator?.onPageSelected(position)
        // Runs after the navigator has been told of the selection, and also runs when no navigator
        // is attached.
        onSelected(position)
    }
}
