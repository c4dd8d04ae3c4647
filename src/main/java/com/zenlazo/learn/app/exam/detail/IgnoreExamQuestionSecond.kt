/*
 * Question callback whose invoke ignores the given question entirely.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.exam.common.ExamQuestion

internal object IgnoreExamQuestionSecond : (ExamQuestion) -> Unit {
    override fun invoke(p1: ExamQuestion) {
    }
}
