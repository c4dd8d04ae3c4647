/*
 * Ascending comparison of ExamRandomTest no values, casting both arguments, so comparing any other
 * type throws ClassCastException.
 */
package com.zenlazo.learn.app.exam.paper.random

import com.zenlazo.learn.app.exam.common.ExamRandomTest

class KeyOrderComparator(val kind: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        // Orders random test choices by number.
        return (a as ExamRandomTest).no.compareTo((b as ExamRandomTest).no)
    }
}
