/*
 * Builds MagicIndicator tabs for a classic ViewPager: one scaling title per string in titles plus
 * one rounded line indicator. Each title click goes through ViewPagerTabClickListener, which moves
 * the pager and notifies onTabClick.
 */
package com.zenlazo.learn.app.common.ext

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.viewpager.widget.ViewPager
import com.zenlazo.learn.app.common.weight.viewpager.ScaleTransitionPagerTitleView
import com.zenlazo.learn.common.base.appContext
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import util.dpToPx

class ViewPagerTitleAdapter(
    private val titles: List<String>,
    private val normalColor: Int,
    private val selectedColor: Int,
    private val viewPager: ViewPager,
    private val onTabClick: (Int) -> Unit,
    private val indicatorColor: Int
) : CommonNavigatorAdapter() {

    override fun getIndicator(context: Context): LinePagerIndicator {
        return LinePagerIndicator(context).apply {
            mode = LinePagerIndicator.MODE_EXACTLY
            lineHeight = appContext.dpToPx(3.0).toFloat()
            // MODE_EXACTLY draws a fixed 20dp line, narrower than the 30dp line of the ViewPager2
            // variant, whatever the title length.
            lineWidth = appContext.dpToPx(20.0).toFloat()
            roundRadius = appContext.dpToPx(6.0).toFloat()
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(2f)
            setColors(indicatorColor)
        }
    }

    override fun getTitleView(context: Context, i: Int): ScaleTransitionPagerTitleView {
        return ScaleTransitionPagerTitleView(appContext).apply {
            val padding = context.dpToPx(16.0)
            // The padding is always 16dp on each side, so titles keep the same spacing whether or
            // not the navigator scrolls.
            setPadding(padding, 0, padding, 0)
            text = titles[i]
            textSize = 15f
            setNormalColor(this@ViewPagerTitleAdapter.normalColor)
            setSelectedColor(this@ViewPagerTitleAdapter.selectedColor)
            setOnClickListener(ViewPagerTabClickListener(viewPager, i, onTabClick))
        }
    }

    override fun getCount(): Int {
        // The count follows titles, so title i corresponds to page i of the pager.
        return titles.size
    }
}
