package com.zenlazo.learn.app.exam.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * One item of a question: its title and number in the original paper, options, right answer (the
 * option's index as text) and analysis, and the user's state on it: the answer given, the option
 * selected (-1 for none), whether the right answer is shown. level and mode come from the question.
 */
data class ExamQuestionItem(
    val title: String,
    val originNo: Int,
    val options: List<String>?,
    val rightAnswer: String,
    val analysis: String,
    val analysisOk: Boolean,
    var answer: String?,
    var currentSelectedOption: Int,
    var showRightAnswer: Boolean,
    var showOriginNo: Boolean,
    var level: String,
    var mode: ExamPaperMode
) : BaseEntity() {
    /** How often the user got it wrong; its picture, if any. */
    var errorTimes: Int = 0
    var image: String = ""
}
