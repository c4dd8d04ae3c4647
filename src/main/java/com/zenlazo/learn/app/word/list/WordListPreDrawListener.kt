/*
 * Waits for the next draw pass of the word list, unhooks itself, and only on the first pass moves
 * the pager and its indicator to the fragment's chosen tab without animation.
 */
package com.zenlazo.learn.app.word.list

import android.view.ViewTreeObserver
import androidx.viewpager.widget.ViewPager
import com.zenlazo.learn.databinding.FragmentWordListBinding

class WordListPreDrawListener(
    private val fragment: WordListFragment,
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        val binding = fragment.binding
        if (binding.root.viewTreeObserver.isAlive) {
            // Removing a listener from an observer that is no longer alive throws, hence the
            // isAlive check.
            binding.root.viewTreeObserver.removeOnPreDrawListener(this)
        }
        fragment.preDrawRequested = false
        // Apply the initial tab selection only once
        if (!fragment.tabsReady) {
            fragment.tabsReady = true
            // Clamps to the mode's tabs: NORMAL has four, so 7 becomes 3 and -1 becomes 0.
            val index = fragment.selectedIndex.coerceIn(
                0,
                (tabsFor(fragment.mode).size - 1).coerceAtLeast(0)
            )

            binding.viewPager.setCurrentItem(index, false)

            val navigator = binding.magicIndicator.navigator
            navigator?.onPageScrolled(index, 0f, 0)
            navigator?.onPageSelected(index)
            navigator?.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE)
        }
        // Returning true lets this frame draw.
        return true
    }
}
