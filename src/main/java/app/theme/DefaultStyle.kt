package app.theme

/**
 * One shared instance; all behaviour comes from ExamQuestionListener.
 */
object DefaultStyle : ExamQuestionListener()
