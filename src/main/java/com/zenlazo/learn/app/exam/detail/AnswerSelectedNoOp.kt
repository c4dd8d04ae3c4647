/*
 * Supplies an exam question and index callback that ignores both arguments.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.exam.common.ExamQuestion

internal object AnswerSelectedNoOp : (ExamQuestion, Int) -> Unit {
    override fun invoke(p1: ExamQuestion, p2: Int) {
    }
}
