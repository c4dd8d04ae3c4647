package com.zenlazo.learn.app.word.review.strategy.data

import android.content.Context
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.WordReview

/** How one word is tested: what the question shows and which answer is right. */
abstract class IWordReviewStrategy {
    /** The question is a sound: its play button shows. */
    open val isShowSoundBtn = false
    open val isShowTipsSoundBtn = true
    /** The answer is typed. */
    open val isShowSoftInput = false
    open val isAutoPlay = false
    open val isCompleteAutoPlay = true

    abstract fun getQuestion(context: Context, review: WordReview): CharSequence

    /** The right answer, as the options (or the typed answer) give it. */
    abstract fun getCorrectResult(review: WordReview): String

    /** The text of a word as an option of this test. */
    open fun getOption(select: WordSelect): String = select.kana

    protected val WordReview.dWord: DWord? get() = word.dWord
}
