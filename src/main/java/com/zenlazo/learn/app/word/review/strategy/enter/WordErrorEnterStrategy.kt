/*
 * Supplies the review of previously missed words: getWordList pairs the tuple's error list with
 * the words whose review bits lack the error flag, and review items come from the inherited
 * mixed-test selection.
 */
package com.zenlazo.learn.app.word.review.strategy.enter

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordTuple

class WordErrorEnterStrategy : WordMultiTestEnterStrategy() {

    override val reviewType: Int
        get() = Word.WORD_REVIEW_TYPE_WORD_ERROR

    override val title: String
        get() = "错过单词列表"

    override fun getWordList(tuple: WordTuple?): Pair<List<Word>, List<Word>> {
        val totalList = tuple?.errorReviewList

        // Words already marked as error-reviewed are left out
        val list = totalList?.filter {
            it.review and Word.WORD_REVIEW_TYPE_WORD_ERROR != Word.WORD_REVIEW_TYPE_WORD_ERROR
        }?.toMutableList()

        // A null tuple or null error list makes both halves empty lists, and the first half is
        // returned unfiltered.
        return (totalList?:ArrayList()) to (list?:ArrayList())
    }
}
