package com.zenlazo.learn.app.word.list.error

import com.zenlazo.learn.app.word.common.Word

// Orders words by error count, highest first.
class ErrorTimesComparator : Comparator<Word> {

    override fun compare(o1: Word, o2: Word): Int {
        return o2.errorTimes.compareTo(o1.errorTimes)
    }

}
