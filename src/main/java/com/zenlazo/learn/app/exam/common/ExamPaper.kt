/*
 * Describes one paper: its title, date, optional audio and tips, scoring and pass mark, duration,
 * question count and list of subject tests.
 */
package com.zenlazo.learn.app.exam.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * Data-class equality compares every field, including the whole items list.
 */
data class ExamPaper(
    val title: String,
    val date: Long,
    val audio: String?,
    val points: Int,
    val score: Float,
    val passScore: Float,
    val duration: Int,
    val questionNum: Int,
    val items: List<ExamPaperSubjectTest>,
    val tips: String?
) : BaseEntity()
