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

    /** The pages built so far, kept with what was done on them while the review lasts (also when its screen is rebuilt on a return). */
    private val views = HashMap<Int, BaseWordReviewView>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views.getOrPut(position) {
            val review = list[position]
            when {
                review.reviewStrategy is WordCheckStrategy -> WordCheckReviewView(container.context, review, selects)
                review.reviewStrategy.isShowSoftInput -> WordInputReviewView(container.context, review, selects)
                else -> WordChoiceReviewView(container.context, review, selects)
            }.apply { callbacks = this@WordReviewAdapter.callbacks; initView() }
        }
        val root = view.getRootView()
        (root.parent as? ViewGroup)?.removeView(root)
        return root.also { container.addView(it) }
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
