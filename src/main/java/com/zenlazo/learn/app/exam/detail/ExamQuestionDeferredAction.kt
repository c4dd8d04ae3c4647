/*
 * A Runnable that holds an untyped target and argument and casts both according to kind when run.
 * Kind 0 restores the scroll position saved on a question to the detail view's scroll view. The
 * other kinds cast the target to an audio dispatcher and pass an event id, a time value and the
 * argument to the collector reached through it. Each kind must be paired with the matching target
 * and argument types; a mismatch throws ClassCastException at run time.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.exam.common.ExamQuestion

class ExamQuestionDeferredAction(
    private val target: Any,
    private val kind: Int,
    private val argument: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val examQuestionDetailView = target as ExamQuestionDetailView
                val examQuestion = argument as ExamQuestion
                // currentScrollY is the offset that ExamQuestionScrollListener records on each
                // scroll change.
                examQuestionDetailView.binding.scrollView.scrollTo(0, examQuestion.currentScrollY)
            }
            1 -> {
                val dispatcher = target as k2.n_2.a_2
                val counters = argument as z1.d_2
                synchronized(counters) {}
                val componentListener = dispatcher.b
                val collector = componentListener.`this$0`.j
                val eventTime = collector.C(collector.c.e)
                // Kind 1 reports the counters object under id 1025. Kinds 2 and other take their
                // time value from a different call on the collector.
                collector.F(eventTime, 1025, w1.a_2(eventTime, counters, 3))
            }
            2 -> {
                val dispatcher = target as com.google.android.exoplayer2.audio.a_2.a_3
                val componentListener = dispatcher.b
                val error = argument as IllegalStateException
                val collector = componentListener.`this$0`.j
                val eventTime = collector.E()
                collector.F(eventTime, 1037, w1.a_2(eventTime, error, 9))
            }
            else -> {
                // Any kind other than 0, 1 or 2 ends up here, so the argument must be an
                // Exception.
                val dispatcher = target as com.google.android.exoplayer2.audio.a_2.a_3
                val componentListener = dispatcher.b
                val error = argument as Exception
                val collector = componentListener.`this$0`.j
                val eventTime = collector.E()
                collector.F(eventTime, 1018, w1.b_2(eventTime, error, 7))
            }
        }
    }
}
