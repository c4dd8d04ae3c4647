/*
 * Question callback that does nothing, for places where a handler is required but no action is
 * needed.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.exam.common.ExamQuestion

internal object IgnoreExamQuestion : (ExamQuestion) -> Unit {
    override fun invoke(p1: ExamQuestion) {
    }
}
