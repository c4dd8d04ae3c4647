/*
 * On a tab click, moves the ViewPager2 to this tab's fixed position and then passes that position
 * to the action.
 */
package com.zenlazo.learn.app.common.ext

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class ViewPager2TabClickListener(
    private val viewPager: ViewPager2,
    private val position: Int,
    private val action: (Int) -> Unit
) : View.OnClickListener {

    override fun onClick(view: View) {
        viewPager.currentItem = position
        action(position)
    }
}
