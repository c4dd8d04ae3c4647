package com.zenlazo.learn.app.exam.common

import com.zenlazo.learn.app.common.base.BaseEntity

/** A book of the questions the user answered wrong (one a paper): its name and number of questions. */
class ExamQuestionErrorBook(
    val name: String = "",
    val num: Int = 0
) : BaseEntity()
