/*
 * Supplies the word lists and review items for the YixuanKana review type. getWordList pulls a
 * total list and an enter list out of a WordTuple. getWordReviewList wraps each word in a
 * WordReview driven by a YixuanKanaStrategy.
 */
package com.zenlazo.learn.app.word.review.strategy.enter

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordTuple
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.review.strategy.data.YixuanKanaStrategy

/**
 * 义选假名
 */
class YixuanKanaEnterStrategy : IWordEnterStrategy() {

    override val title get() = "义选假名"

    override val reviewType get() = Word.WORD_REVIEW_TYPE_YIXUAN_KANA

    override fun getWordList(tuple: WordTuple?): Pair<List<Word>, List<Word>> {
        // A null tuple, or a null list on it, yields an empty list instead of failing.
        val totalList = tuple?.yixuanKanaTotalReviewList ?: ArrayList()
        val enterList = tuple?.yixuanKanaReviewList ?: ArrayList()
        return Pair(totalList, enterList)
    }

    override fun getWordReviewList(wordList: List<Word>): List<WordReview> {
        val wordReviewList = ArrayList<WordReview>()
        wordList.forEach {
            // Each word gets its own new YixuanKanaStrategy instance rather than a shared one.
            wordReviewList.add(WordReview(it, YixuanKanaStrategy()))
        }
        return wordReviewList
    }

}
