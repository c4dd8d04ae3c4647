package com.zenlazo.learn.app.word.review.strategy.enter

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordTuple

class WordErrorEnterStrategy : WordMultiTestEnterStrategy() {

    /**
     * 8192 is 0x2000, the review bit tested below.
     */
    override val reviewType: Int
        get() = 8192

    override val title: String
        get() = "错过单词列表"

    override fun getWordList(tuple: WordTuple?): Pair<List<Word>, List<Word>> {
        val totalList = tuple?.errorReviewList

        // Words already marked as error-reviewed are left out
        val list = totalList?.filter {
            it.review and 0x2000 != 0x2000
        }?.toMutableList()

        // A null tuple or list yields two empty lists.
        return (totalList?:ArrayList()) to (list?:ArrayList())
    }
}
