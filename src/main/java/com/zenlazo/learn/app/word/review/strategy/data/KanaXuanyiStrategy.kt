/*
 * A choice page shows the kana. Its options show each word's meaning text, the same field as the
 * right answer, so the correct option reads exactly as getCorrectResult.
 */
package com.zenlazo.learn.app.word.review.strategy.data

import android.content.Context
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.WordReview

/** Kana shown, its meaning chosen. */
class KanaXuanyiStrategy : IWordReviewStrategy() {

    override fun getQuestion(context: Context, review: WordReview): CharSequence = review.dWord?.kana ?: ""

    override fun getCorrectResult(review: WordReview): String = review.dWord?.inter ?: ""

    override fun getOption(select: WordSelect): String = select.inter
}
