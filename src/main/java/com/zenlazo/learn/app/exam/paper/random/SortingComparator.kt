/*
 * One comparator serves three kinds of list, chosen by kind: 0 sorts ExamRandomTest and 1 sorts
 * Kana, both ascending by no, and any other value sorts Word by errorTimes.
 */
package com.zenlazo.learn.app.exam.paper.random

import com.zenlazo.learn.app.exam.common.ExamRandomTest
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.word.common.Word

class SortingComparator(val kind: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        // Elements must be the type that kind expects, or the cast throws; in the Word branch,
        // swapping b and a reverses the order, so errorTimes 5 sorts before 2.
        return when (kind) {
            0 -> {
                (a as ExamRandomTest).no.compareTo((b as ExamRandomTest).no)
            }
            1 -> {
                (a as Kana).no.compareTo((b as Kana).no)
            }
            else -> {
                // words with more errors come first
                (b as Word).errorTimes.compareTo((a as Word).errorTimes)
            }
        }
    }
}
