/*
 * Needs a typed answer, so the adapter builds an input page and the fragment asks for the
 * keyboard; the trimmed text must equal the written word.
 */
package com.zenlazo.learn.app.word.review.strategy.data

import android.content.Context
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.WordReview

/** Kana shown, its word written. */
class KanaHwrStrategy : IWordReviewStrategy() {
    override val isShowSoftInput = true

    override fun getQuestion(context: Context, review: WordReview): CharSequence = review.dWord?.kana ?: ""

    override fun getCorrectResult(review: WordReview): String = review.dWord?.word ?: ""

    override fun getOption(select: WordSelect): String = select.word
}
