/*
 * A pager adapter that creates one detail item view per question item. Live views are kept in a
 * map keyed by position, so they can be looked up and refreshed without being rebuilt.
 * instantiateItem adds an entry to the map and destroyItem removes it, so the map holds only the
 * pages the pager currently keeps. currentPosition tells instantiateItem which page should become
 * the wrap-content pager's content view.
 */
package com.zenlazo.learn.app.exam.detail

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import com.zenlazo.learn.app.common.weight.viewpager.WrapContentViewPager
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamQuestionItem
import com.zenlazo.learn.common.ext.util.LogUtil

class ExamQuestionPagerAdapter(
    private val questionItems: List<ExamQuestionItem>,
    private val listener: ExamQuestionAnswerListener,
) : PagerAdapter() {
    /**
     * Compared with each new page's position in instantiateItem; only a match makes that page the
     * pager's contentView.
     */
    var currentPosition = 0

    private val pageViews = HashMap<Int, ExamQuestionDetailItemView>()

    /**
     * Returns null for a position whose page was never instantiated or has been destroyed.
     */
    fun getPageView(position: Int): LinearLayout? {
        LogUtil.log("getCurrentView $position")
        return pageViews[position]?.rootView
    }

    /**
     * Reapplies each live page's state from its question item, so a selection made elsewhere
     * appears on every kept page.
     */
    fun refreshPages() {
        for ((k, v) in pageViews) {
            // Skips any key outside the range 0 until questionItems.size, so the list is never
            // indexed out of bounds.
            if (k >= 0 && k < questionItems.size) {
                val item = questionItems[k]
                v.updateSelectedOption(item)
                // The show-answer button is updated only once an option has been picked (index 0
                // or more), and never in exam mode.
                if (item.currentSelectedOption >= 0 && item.mode != ExamPaperMode.EXAM) {
                    v.updateShowAnswerButton(item)
                }
                if (item.showRightAnswer) {
                    v.showRightAnswer(item, false)
                }
            }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
        pageViews.remove(position)
        LogUtil.log("destroyItem $position")
    }

    override fun getCount(): Int {
        return questionItems.size
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        // An identity check is enough because instantiateItem returns the root view itself as the
        // page key.
        return view === any
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val questionItem = questionItems[position]
        LogUtil.log("instantiateItem ${questionItem.title} $position")
        val questionDetailView: ExamQuestionDetailItemView =
            ExamQuestionDetailItemView(container.context)
        questionDetailView.render(questionItem)
        questionDetailView.listener = listener
        pageViews[position] = questionDetailView
        val rootView = questionDetailView.rootView
        container.addView(rootView)
        // Only the current page becomes the pager's contentView. The cast requires the container
        // to be a WrapContentViewPager and throws otherwise.
        if (currentPosition == position) {
            (container as WrapContentViewPager).apply {
                contentView = rootView
                requestLayout()
            }
        }
        return rootView
    }
}
