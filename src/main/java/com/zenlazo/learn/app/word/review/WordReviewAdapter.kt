package com.zenlazo.learn.app.word.review

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import base.BaseWordReviewView
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.strategy.data.WordCheckStrategy
import com.zenlazo.learn.app.word.review.view.check.WordCheckReviewView
import com.zenlazo.learn.app.word.review.view.choice.WordChoiceReviewView
import com.zenlazo.learn.app.word.review.view.input.WordInputReviewView

/** The review's pages: one item view per word, of the kind its strategy asks for. */
class WordReviewAdapter(
    val list: List<WordReview>,
    private val selects: List<WordSelect>,
    private val callbacks: BaseWordReviewView.Callbacks
) : PagerAdapter() {

    val pageCount get() = list.size

    override fun getCount() = list.size

    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val review = list[position]
        val view = when {
            review.reviewStrategy is WordCheckStrategy -> WordCheckReviewView(container.context, review, selects)
            review.reviewStrategy.isShowSoftInput -> WordInputReviewView(container.context, review, selects)
            else -> WordChoiceReviewView(container.context, review, selects)
        }
        view.callbacks = callbacks
        view.initView()
        return view.getRootView().also { container.addView(it) }
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
