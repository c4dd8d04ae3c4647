package com.zenlazo.learn.app.exam.common

import com.zenlazo.learn.app.common.base.BaseEntity

/** A question as a search or the daily question lists it; source holds the options, one a line. */
data class ExamQuestionSearch(
    val title: String,
    val content: String,
    val source: String,
    val level: String,
    val type: Int
) : BaseEntity() {
    /** The user's note on the question, in the note list. */
    var note: String = ""
}
