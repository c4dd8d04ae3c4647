package com.zenlazo.learn.app.word.review.strategy.enter

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordTuple
import com.zenlazo.learn.app.word.review.WordReview
import java.io.Serializable

/** How a review is entered: its words from the plan's tuple and how each of them is tested. */
abstract class IWordEnterStrategy : Serializable {
    /** The review bit (Word.review) that this review sets on each word it completes. */
    abstract val reviewType: Int

    abstract val title: String

    /** The words of this review in the tuple: (all of them, those still to review). */
    abstract fun getWordList(tuple: WordTuple?): Pair<List<Word>, List<Word>>

    abstract fun getWordReviewList(wordList: List<Word>): List<WordReview>
}
