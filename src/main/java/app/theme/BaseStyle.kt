package app.theme

/** Base of the app's styles (DefaultStyle, AltStyle); the styles add nothing to it. */
open class BaseStyle
