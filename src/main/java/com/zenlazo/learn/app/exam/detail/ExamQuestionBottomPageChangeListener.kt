/*
 * Keeps the question's current item in step when the user swipes the bottom pager. It also scrolls
 * the bottom question view back to the top for the new page.
 */
package com.zenlazo.learn.app.exam.detail

import androidx.viewpager.widget.ViewPager
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.common.ext.util.LogUtil

class ExamQuestionBottomPageChangeListener(
    private val fragment: ExamQuestionDetailView,
    private val question: ExamQuestion,
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        LogUtil.log("bottom item onPageSelected $position")
        // Returns early while fragment.isSelectingItem is set. A selection raised during an
        // in-progress selectItem therefore does not call it again.
        if (fragment.isSelectingItem) return
        question.currentItem = position
        fragment.selectItem(position, false)
        fragment.binding.scrollBottomQuestion.scrollTo(0, 0)
    }

    override fun onPageScrollStateChanged(state: Int) {
        LogUtil.log("bottom item onPageScrollStateChanged $state")
    }
}
