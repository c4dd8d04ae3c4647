package com.zenlazo.learn.app.common.ext

import androidx.viewpager.widget.ViewPager
import base.BaseWordReviewView
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.review.WordReviewAdapter

/**
 * The pager shows [list], one review page each (options from [selects]); the pages' answers go to
 * the callbacks and each page turned to goes to [onPageSelected]. Listeners of an earlier round
 * are dropped. [kept]: the pages of a round that goes on in a rebuilt screen.
 */
fun ViewPager.setupWordReviewPager(
    list: List<WordReview>,
    selects: List<WordSelect>,
    onComplete: (WordReview) -> Unit,
    onWrong: (WordReview, String) -> Unit,
    onDetail: (WordReview) -> Unit,
    onPlay: (WordReview) -> Unit,
    onEasy: (WordReview) -> Unit,
    kept: WordReviewAdapter? = null,
    onPageSelected: (Int) -> Unit,
): WordReviewAdapter {
    val pages = kept ?: WordReviewAdapter(list, selects, object : BaseWordReviewView.Callbacks {
        override fun onComplete(review: WordReview) = onComplete(review)
        override fun onWrong(review: WordReview, errorWordId: String) = onWrong(review, errorWordId)
        override fun onDetail(review: WordReview) = onDetail(review)
        override fun onPlay(review: WordReview) = onPlay(review)
        override fun onEasy(review: WordReview) = onEasy(review)
    })
    clearOnPageChangeListeners()
    adapter = pages
    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = onPageSelected(position)
    })
    return pages
}

/** Turns [pager] to its next page, or runs [onLastPage] when it shows the last of [pageCount]. */
fun goToNextPage(pager: ViewPager, pageCount: Int, onLastPage: () -> Unit) {
    if (pager.currentItem + 1 < pageCount) pager.currentItem = pager.currentItem + 1 else onLastPage()
}
