package com.zenlazo.learn.app.exam.paper.random

import com.afollestad.materialdialogs.utils.a_2
import com.zenlazo.learn.app.exam.common.ExamRandomTest

class KeyOrderComparator(val kind: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        // Any kind other than 0 expects d_2 elements, so a mismatched kind fails the cast while
        // sorting.
        return when (kind) {
            0 -> {
                a_2.p((a as ExamRandomTest).no, (b as ExamRandomTest).no)
            }
            else -> {
                a_2.p((a as okio.internal.d_2).a, (b as okio.internal.d_2).a)
            }
        }
    }
}
