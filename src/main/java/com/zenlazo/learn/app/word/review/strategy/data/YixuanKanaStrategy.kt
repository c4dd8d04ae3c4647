/*
 * Choice page with the meaning asked and kana options (the default), matching the kana answer;
 * with no entry both strings are empty.
 */
package com.zenlazo.learn.app.word.review.strategy.data

import android.content.Context
import com.zenlazo.learn.app.word.review.WordReview

/** Meaning shown, its kana chosen. */
class YixuanKanaStrategy : IWordReviewStrategy() {

    override fun getQuestion(context: Context, review: WordReview): CharSequence = review.dWord?.inter ?: ""

    override fun getCorrectResult(review: WordReview): String = review.dWord?.kana ?: ""
}
