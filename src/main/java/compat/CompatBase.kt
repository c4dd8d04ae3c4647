package compat

/** Base of the platform compatibility holders (platform.VersionCompat). */
open class CompatBase
