/*
 * Supplies the calendar review: getWordList pairs the tuple's full calendar list with the words
 * not yet flagged calendar-reviewed, and review items come from the mixed-test picking inherited
 * from WordMultiTestEnterStrategy.
 */
package com.zenlazo.learn.app.word.review.strategy.enter

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordTuple

class CalendarReviewEnterStrategy : WordMultiTestEnterStrategy() {

    override val reviewType: Int
        get() = Word.WORD_REVIEW_TYPE_CALENDAR

    override val title: String
        get() = "日历复习列表"

    override fun getWordList(tuple: WordTuple?): Pair<List<Word>, List<Word>> {
        val totalList = tuple?.calendarReviewList?:ArrayList()

        // Words already marked as calendar-reviewed are left out
        val list = totalList.filter {
            // The and is evaluated before the !=, so a word whose review bits include the calendar
            // flag masks to the flag itself and is dropped; a null tuple yields two empty lists.
            it.review and Word.WORD_REVIEW_TYPE_CALENDAR != Word.WORD_REVIEW_TYPE_CALENDAR
        }.toMutableList()

        return totalList to list
    }
}
