package com.zenlazo.learn.app.common.ext

import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.MagicIndicator

/** The indicator over a pager of a question's items ([positions]: their numbers) follows the pager's pages. */
fun MagicIndicator.bindIndicator(viewPager: ViewPager, positions: List<Int>) {
    viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) = this@bindIndicator.onPageScrolled(position, offset, offsetPixels)
        override fun onPageSelected(position: Int) = this@bindIndicator.onPageSelected(position)
        override fun onPageScrollStateChanged(state: Int) = this@bindIndicator.onPageScrollStateChanged(state)
    })
}
