package com.zenlazo.learn.app.exam.paper.random

import com.afollestad.materialdialogs.utils.a_2
import com.zenlazo.learn.app.exam.common.ExamRandomTest

/**
 * Both arguments are cast to ExamRandomTest and ordered by no.
 */
class ExamRandomTestNoComparator<T> : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return a_2.p((o1 as ExamRandomTest).no, (o2 as ExamRandomTest).no)
    }
}
