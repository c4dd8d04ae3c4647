/*
 * Disables both ViewPager touch hooks; setCurrentItem still changes pages.
 */
package com.zenlazo.learn.app.common.weight.viewpager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** A ViewPager that pages only from code: swiping does nothing. */
class NonSwipePager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    /**
     * Never intercepting leaves touches with the page's children, so their buttons and lists still
     * respond.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = false
}
