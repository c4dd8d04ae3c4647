package app.theme

/** Base of the app's question styles (DefaultStyle, AltStyle); the styles add nothing to it. */
open class ExamQuestionListener
