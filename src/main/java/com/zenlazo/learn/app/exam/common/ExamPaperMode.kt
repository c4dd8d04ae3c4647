/*
 * Names the three modes used with papers, as in ExamLastPaperRecord.
 */
package com.zenlazo.learn.app.exam.common

enum class ExamPaperMode {
    EXAM,
    EXERCISE,
    ANSWER
}
