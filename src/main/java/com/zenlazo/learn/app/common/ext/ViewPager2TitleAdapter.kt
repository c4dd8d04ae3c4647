/*
 * Supplies MagicIndicator's common navigator with one scaling title per entry in titles and a
 * single rounded line indicator. Each title gets a click listener that moves the ViewPager2 to its
 * index and reports that index to onTabClick, so title i maps to page i.
 */
package com.zenlazo.learn.app.common.ext

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2
import com.zenlazo.learn.app.common.weight.viewpager.ScaleTransitionPagerTitleView
import com.zenlazo.learn.common.base.appContext
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import util.dpToPx

class ViewPager2TitleAdapter(
    private val titles: List<String>,
    private val scrollable: Boolean,
    private val normalColor: Int,
    private val selectedColor: Int,
    private val viewPager: ViewPager2,
    private val onTabClick: (Int) -> Unit,
    private val indicatorColor: Int
) : CommonNavigatorAdapter() {

    override fun getIndicator(context: Context): LinePagerIndicator {
        return LinePagerIndicator(context).apply {
            // MODE_EXACTLY makes the line use the fixed lineWidth of 30dp instead of the title's
            // width.
            mode = LinePagerIndicator.MODE_EXACTLY
            lineHeight = appContext.dpToPx(3.0).toFloat()
            lineWidth = appContext.dpToPx(30.0).toFloat()
            roundRadius = appContext.dpToPx(6.0).toFloat()
            startInterpolator = AccelerateInterpolator()
            // The start edge accelerates and the end edge decelerates, so the line stretches and
            // then shrinks as it slides between tabs.
            endInterpolator = DecelerateInterpolator(2f)
            setColors(indicatorColor)
        }
    }

    override fun getTitleView(context: Context, i: Int): ScaleTransitionPagerTitleView {
        return ScaleTransitionPagerTitleView(appContext).apply {
            val padding = context.dpToPx(5.0)
            // The 5dp side padding applies only when the navigator is not scrollable; scrollable
            // tabs keep the view's default padding.
            if (!scrollable) setPadding(padding, 0, padding, 0)
            text = titles[i]
            textSize = 14f
            setNormalColor(this@ViewPager2TitleAdapter.normalColor)
            setSelectedColor(this@ViewPager2TitleAdapter.selectedColor)
            setOnClickListener(ViewPager2TabClickListener(viewPager, i, onTabClick))
        }
    }

    override fun getCount(): Int {
        return titles.size
    }
}
