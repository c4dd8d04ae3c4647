package com.zenlazo.learn.app.exam.common

import com.zenlazo.learn.app.common.base.BaseEntity

/** A choice of the random test (a question type or a level): its order, name, and whether it is chosen. */
data class ExamRandomTest(
    val no: Int,
    val title: String,
    var selected: Boolean
) : BaseEntity()
