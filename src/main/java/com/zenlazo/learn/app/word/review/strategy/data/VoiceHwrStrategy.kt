/*
 * Input page with auto-play: the fragment plays the word's voice when the page first shows, and
 * not again on a rebuilt screen.
 */
package com.zenlazo.learn.app.word.review.strategy.data

import android.content.Context
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.WordReview

/** Sound played, its word written. */
class VoiceHwrStrategy : IWordReviewStrategy() {
    override val isShowSoftInput = true
    override val isAutoPlay = true

    /**
     * Empty, since the sound asks the question.
     */
    override fun getQuestion(context: Context, review: WordReview): CharSequence = ""

    override fun getCorrectResult(review: WordReview): String = review.dWord?.word ?: ""

    override fun getOption(select: WordSelect): String = select.word
}
