package com.zenlazo.learn.app.word.review

import androidx.lifecycle.viewModelScope
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

/** Keeps what the review did to each word in the local database, to be synced later. */
class WordReviewViewModel : BaseViewModel() {

    /** A completed word takes the review's bit; a wrong answer on the way counts as a review error. */
    fun finishReview(review: WordReview, reviewType: Int, hasError: Boolean) = save(review) {
        this.review = this.review or reviewType
        if (hasError) errorReviewTimes++
    }

    /** An easy word leaves the plan's reviews. */
    fun markEasy(review: WordReview) = save(review) { easy = 1 }

    private fun save(review: WordReview, change: Word.() -> Unit) {
        review.word.apply(change).sync = false
        viewModelScope.launch { AppDatabase.getInstance().getWordDao2().insert(review.word) }
    }
}
