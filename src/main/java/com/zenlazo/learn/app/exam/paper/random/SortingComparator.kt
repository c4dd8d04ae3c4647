package com.zenlazo.learn.app.exam.paper.random

import com.afollestad.materialdialogs.utils.a_2
import com.zenlazo.learn.app.exam.common.ExamRandomTest
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.word.common.Word

/**
 * The kind set at construction fixes the element type both arguments are cast to, so mixed lists
 * throw ClassCastException.
 */
class SortingComparator(val kind: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        return when (kind) {
            // Kind 0 orders tests and kind 1 orders kana, both ascending by no.
            0 -> {
                a_2.p((a as ExamRandomTest).no, (b as ExamRandomTest).no)
            }
            1 -> {
                a_2.p((a as Kana).no, (b as Kana).no)
            }
            else -> {
                // words with more errors come first
                a_2.p((b as Word).errorTimes, (a as Word).errorTimes)
            }
        }
    }
}
