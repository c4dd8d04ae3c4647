package com.zenlazo.learn.app.exam.common

import com.zenlazo.learn.app.common.base.BaseEntity

/** A section of an exam paper: its questions, score and minutes; selected for the test or not. */
data class ExamPaperSubjectTest(
    val title: String,
    val num: Int,
    val score: Float,
    val duration: Int,
    var selected: Boolean
) : BaseEntity()
