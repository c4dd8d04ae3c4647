/*
 * Gets a choice page, since no typed answer is set; the fragment plays the voice when the page
 * first shows.
 */
package com.zenlazo.learn.app.word.review.strategy.data

import android.content.Context
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.WordReview

/** Sound played, its meaning chosen. */
class VoiceXuanyiStrategy : IWordReviewStrategy() {
    override val isShowSoundBtn = true
    override val isAutoPlay = true

    override fun getQuestion(context: Context, review: WordReview): CharSequence = ""

    override fun getCorrectResult(review: WordReview): String = review.dWord?.inter ?: ""

    /**
     * Options show each word's meaning, the same field as the right answer.
     */
    override fun getOption(select: WordSelect): String = select.inter
}
