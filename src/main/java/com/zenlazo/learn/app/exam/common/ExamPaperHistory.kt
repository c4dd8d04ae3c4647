/*
 * Records one attempt at a paper, with per-section results in items, which may be null.
 */
package com.zenlazo.learn.app.exam.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * Because paper is declared in the body, equals, hashCode, toString and copy ignore it, and a copy
 * starts with paper null.
 */
data class ExamPaperHistory(
    val paperId: String,
    val title: String,
    val subtitle: String,
    val mode: Int,
    val subject: String,
    val score: Float,
    val totalScore: Float,
    val startTime: Long,
    val endTime: Long,
    val pass: Boolean,
    val items: List<ExamPaperHistoryItem>?
) : BaseEntity() {
    /** The paper taken, to take it again. */
    var paper: ExamPaper? = null
}
