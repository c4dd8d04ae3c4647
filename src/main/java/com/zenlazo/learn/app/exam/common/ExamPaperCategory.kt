/*
 * Groups papers under one name; equality compares the name and every paper in order.
 */
package com.zenlazo.learn.app.exam.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class ExamPaperCategory(
    val name: String,
    val list: List<ExamPaper>
) : BaseEntity()
