/*
 * Feeds a ViewPager one page per KanaReview. Each page's view is built by that item's own
 * strategy, given the shared callback, and added to the container.
 */
package com.zenlazo.learn.app.kana.review

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.zenlazo.learn.app.common.ext.ReviewCallback
import java.util.ArrayList

class KanaReviewPagerAdapter(
    val kanaReviewList: List<KanaReview>,
    val extra: ArrayList<*>?,
    val callback: ReviewCallback?
) : PagerAdapter() {

    override fun getCount(): Int {
        return kanaReviewList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val review: KanaReview = kanaReviewList[position]
        val kanaReview =
            review.reviewStrategy.getReviewView(container.context, review, extra)
        kanaReview.callback = callback
        val view = kanaReview.layout
        container.addView(view)
        // The layout itself is the page key, which is why isViewFromObject compares by identity
        // and destroyItem casts the key back to View.
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
