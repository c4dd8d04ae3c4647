/*
 * Sets up the KanaSpell review: getWordList returns the tuple's total and pending KanaSpell lists,
 * and getWordReviewList wraps each word in a WordReview that has its own KanaSpellStrategy.
 */
package com.zenlazo.learn.app.word.review.strategy.enter

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordTuple
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.review.strategy.data.KanaSpellStrategy

class KanaSpellEnterStrategy : IWordEnterStrategy() {

    override val reviewType: Int
        get() = Word.WORD_REVIEW_TYPE_KANA_SPELL

    override val title: String
        get() = "假名组合"

    override fun getWordList(tuple: WordTuple?): Pair<List<Word>, List<Word>> {
        // A null tuple or null field gives an empty list, and neither list is filtered here.
        val totalList = tuple?.kanaSpellTotalReviewList ?: ArrayList()
        val list = tuple?.kanaSpellReviewList ?: ArrayList()

        return totalList to list
    }

    override fun getWordReviewList(wordList: List<Word>): List<WordReview> {
        val list = ArrayList<WordReview>()
        for (word in wordList) {
            // The output keeps the input order, with one item per word.
            list.add(WordReview(word, KanaSpellStrategy()))
        }
        return list
    }
}
