/*
 * Works like the ViewPager2 variant but for the older ViewPager: it sets the fixed position as
 * current, then reports it.
 */
package com.zenlazo.learn.app.common.ext

import android.view.View
import androidx.viewpager.widget.ViewPager

class ViewPagerTabClickListener(
    private val viewPager: ViewPager,
    private val position: Int,
    private val action: (Int) -> Unit
) : View.OnClickListener {

    override fun onClick(view: View) {
        viewPager.currentItem = position
        action(position)
    }
}
