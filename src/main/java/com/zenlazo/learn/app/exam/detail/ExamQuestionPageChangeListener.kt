/*
 * Tracks swipes on the top question pager. It stores the selected position on the question and
 * asks the fragment to select the same item. Unlike the bottom pager listener, it does not reset
 * any scroll.
 */
package com.zenlazo.learn.app.exam.detail

import androidx.viewpager.widget.ViewPager
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.common.ext.util.LogUtil

class ExamQuestionPageChangeListener(
    private val fragment: ExamQuestionDetailView,
    private val question: ExamQuestion,
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        LogUtil.log("item onPageSelected $position")
        // Skipped while isSelectingItem is set, so a selection raised during selectItem is not
        // handled a second time.
        if (fragment.isSelectingItem) return
        question.currentItem = position
        fragment.selectItem(position, false)
    }

    override fun onPageScrollStateChanged(state: Int) {
        LogUtil.log("item onPageScrollStateChanged $state")
    }

}
