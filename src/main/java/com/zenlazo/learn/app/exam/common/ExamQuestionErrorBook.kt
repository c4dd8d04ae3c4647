package com.zenlazo.learn.app.exam.common

import com.zenlazo.learn.app.common.base.BaseEntity

/** A book of the questions the user answered wrong. */
class ExamQuestionErrorBook : BaseEntity()
