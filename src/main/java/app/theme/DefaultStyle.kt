package app.theme

/**
 * One shared instance; all behaviour comes from BaseStyle.
 */
object DefaultStyle : BaseStyle()
