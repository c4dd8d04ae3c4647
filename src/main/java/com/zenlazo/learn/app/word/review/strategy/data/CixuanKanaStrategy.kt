/*
 * Needs no typed answer, so the adapter gives it a choice page: the word is asked, and kana
 * options match the kana answer.
 */
package com.zenlazo.learn.app.word.review.strategy.data

import android.content.Context
import com.zenlazo.learn.app.word.review.WordReview

/** Word shown, its kana chosen. */
class CixuanKanaStrategy : IWordReviewStrategy() {

    override fun getQuestion(context: Context, review: WordReview): CharSequence = review.dWord?.word ?: ""

    override fun getCorrectResult(review: WordReview): String = review.dWord?.kana ?: ""
}
