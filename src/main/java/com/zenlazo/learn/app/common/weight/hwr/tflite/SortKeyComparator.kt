package com.zenlazo.learn.app.common.weight.hwr.tflite

import com.zenlazo.learn.app.exam.common.ExamRandomTest
import com.zenlazo.learn.app.kana.common.Kana

import java.util.Comparator

import kotlin.Pair

/**
 * Comparator whose ordering depends on [kind]:
 * 0 orders pairs by their Float second value, descending;
 * 1 orders exam tests by number, ascending;
 * anything else orders kana by error count, descending.
 */
class SortKeyComparator(@JvmField val kind: Int) : Comparator<Any?> {
    /**
     * Each item must be of the type its branch casts to, or the cast throws; that includes null.
     */
    override fun compare(o1: Any?, o2: Any?): Int {
        return when (kind) {
            // o2 goes in first, the reverse of the exam branch; swapping the arguments flips the
            // order.
            0 -> ((o2 as Pair<*, *>).second as Float).compareTo(
                (o1 as Pair<*, *>).second as Float
            )
            1 -> (o1 as ExamRandomTest).no.compareTo(
                (o2 as ExamRandomTest).no
            )
            else -> (o2 as Kana).errorTimes.compareTo(
                (o1 as Kana).errorTimes
            )
        }
    }
}
