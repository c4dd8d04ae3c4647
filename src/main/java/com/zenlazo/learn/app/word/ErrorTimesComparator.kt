/*
 * Orders words by errorTimes from highest to lowest, because the arguments are swapped.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.word.common.Word

import java.util.Comparator

class ErrorTimesComparator : Comparator<Word> {
    override fun compare(o1: Word, o2: Word): Int {
        return compareValues(o2.errorTimes, o1.errorTimes)
    }
}
