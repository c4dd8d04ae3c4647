/*
 * Holds a paper together with a mode and a subject string as one value.
 */
package com.zenlazo.learn.app.exam.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class ExamLastPaperRecord(
    val paper: ExamPaper,
    val mode: ExamPaperMode,
    val subject: String
): BaseEntity()
