/*
 * Pairs a paper with a mutable list of questions; equality compares list contents.
 */
package com.zenlazo.learn.app.exam.common

import com.zenlazo.learn.app.common.base.BaseEntity

import java.util.ArrayList

data class ExamPaperReport(
    val paper: ExamPaper,
    val list: ArrayList<ExamQuestion>
) : BaseEntity()
