package com.zenlazo.learn.app.word.review.strategy.enter

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordTuple

class CalendarReviewEnterStrategy : WordMultiTestEnterStrategy() {

    /**
     * 16384 is 0x4000, the bit tested on each word's review flags below.
     */
    override val reviewType: Int
        get() = 16384

    override val title: String
        get() = "日历复习列表"

    override fun getWordList(tuple: WordTuple?): Pair<List<Word>, List<Word>> {
        // A null tuple or list yields two empty lists.
        val totalList = tuple?.calendarReviewList?:ArrayList()

        // Words already marked as calendar-reviewed are left out
        val list = totalList.filter {
            it.review and 0x4000 != 0x4000
        }.toMutableList()

        return totalList to list
    }
}
