package base

import android.content.Context
import android.view.View
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.WordReview

/**
 * One review item's view: initView builds it, getRootView is what the pager shows, and what the
 * learner does goes to [callbacks].
 */
abstract class BaseWordReviewView(
    val context: Context,
    val review: WordReview,
    /** The words whose answers the options are made of. */
    val selects: List<WordSelect>
) {
    interface Callbacks {
        fun onComplete(review: WordReview)
        /** errorWordId: the word of the wrong option, empty for a wrong typed answer. */
        fun onWrong(review: WordReview, errorWordId: String)
        fun onDetail(review: WordReview)
        fun onPlay(review: WordReview)
        fun onEasy(review: WordReview)
    }

    var callbacks: Callbacks? = null

    abstract fun getRootView(): View

    abstract fun initView()

    fun playTipsSound() {
        callbacks?.onPlay(review)
    }

    /** The tip is the word itself: its detail opens. */
    fun showTips() {
        callbacks?.onDetail(review)
    }

    fun finishReview() {
        callbacks?.onComplete(review)
    }
}
