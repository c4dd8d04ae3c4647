package com.zenlazo.learn.app.common.ext

import android.graphics.Color
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.zenlazo.learn.R
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import theme.getAttrColor

/**
 * The indicator shows [titles] over the pager and follows it; a tap on a title turns the pager to
 * its page and then runs [onTabClick]. Titles added to the list later show after
 * `navigator.notifyDataSetChanged()`.
 */
fun MagicIndicator.bindViewPager2(viewPager: ViewPager2, titles: List<String>, scrollable: Boolean = false, onTabClick: (Int) -> Unit = BindViewPager2NoOp) {
    val color = context.getAttrColor(R.attr.colorPrimary)
    navigator = CommonNavigator(context).apply {
        isAdjustMode = !scrollable
        adapter = ViewPager2TitleAdapter(titles, scrollable, Color.GRAY, color, viewPager, onTabClick, color)
    }
    viewPager.registerOnPageChangeCallback(MagicIndicatorPageListener(this, PageSelectedNoOp))
}

/** The same for a ViewPager. */
fun MagicIndicator.bindViewPager(viewPager: ViewPager, titles: List<String>, onTabClick: (Int) -> Unit = BindViewPagerNoOp) {
    val color = context.getAttrColor(R.attr.colorPrimary)
    navigator = CommonNavigator(context).apply {
        isAdjustMode = true
        adapter = ViewPagerTitleAdapter(titles, Color.GRAY, color, viewPager, onTabClick, color)
    }
    viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) = this@bindViewPager.onPageScrolled(position, offset, offsetPixels)
        override fun onPageSelected(position: Int) = this@bindViewPager.onPageSelected(position)
        override fun onPageScrollStateChanged(state: Int) = this@bindViewPager.onPageScrollStateChanged(state)
    })
}

/** Question numbers of the pages over a ViewPager. */
fun MagicIndicator.bindIndicator(viewPager: ViewPager, positions: List<Int>) = bindViewPager(viewPager, positions.map { "$it" })

fun MagicIndicator.bindMagicIndicator(viewPager: ViewPager2, titles: List<String>) = bindViewPager2(viewPager, titles)

fun MagicIndicator.initMagicIndicator(viewPager: ViewPager2, titles: List<String>) = bindViewPager2(viewPager, titles)

/** The pager also keeps [offscreenPageLimit] pages on each side of the shown one. */
fun MagicIndicator.setupMagicIndicator(viewPager: ViewPager2, titles: List<String>, offscreenPageLimit: Int) {
    viewPager.offscreenPageLimit = offscreenPageLimit
    bindViewPager2(viewPager, titles)
}
