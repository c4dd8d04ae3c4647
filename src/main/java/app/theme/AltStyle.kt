package app.theme

/**
 * A new instance per construction; behaviour comes from ExamQuestionListener.
 */
class AltStyle : ExamQuestionListener()
