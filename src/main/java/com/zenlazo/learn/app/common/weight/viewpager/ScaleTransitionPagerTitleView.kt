package com.zenlazo.learn.app.common.weight.viewpager

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/** A tab title that grows to full size as its page comes in and shrinks as it leaves. */
class ScaleTransitionPagerTitleView(context: Context) : SimplePagerTitleView(context) {
    private val minScale = 0.75f

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        scaleX = minScale + (1f - minScale) * enterPercent
        scaleY = scaleX
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        scaleX = 1f + (minScale - 1f) * leavePercent
        scaleY = scaleX
    }
}
