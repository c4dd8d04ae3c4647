/*
 * Input page with auto-play, as for written answers, but the typed text is checked against the
 * kana; the question text stays empty for the sound.
 */
package com.zenlazo.learn.app.word.review.strategy.data

import android.content.Context
import com.zenlazo.learn.app.word.review.WordReview

/** Sound played, its kana typed. */
class VoiceInputStrategy : IWordReviewStrategy() {
    override val isShowSoftInput = true
    override val isAutoPlay = true

    override fun getQuestion(context: Context, review: WordReview): CharSequence = ""

    override fun getCorrectResult(review: WordReview): String = review.dWord?.kana ?: ""
}
