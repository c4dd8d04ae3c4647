package app.theme

/**
 * A new instance per construction; behaviour comes from BaseStyle.
 */
class AltStyle : BaseStyle()
