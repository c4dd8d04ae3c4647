/*
 * Sorts ExamRandomTest items in ascending order of no; any other element type fails the casts with
 * ClassCastException.
 */
package com.zenlazo.learn.app.exam.paper.random

import com.zenlazo.learn.app.exam.common.ExamRandomTest

class ExamRandomTestNoComparator<T> : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return (o1 as ExamRandomTest).no.compareTo((o2 as ExamRandomTest).no)
    }
}
