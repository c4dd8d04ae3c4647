package app.update

/** Whether the next update check is a forced one; a check the user starts sets it to false. */
object UpdateConfig {
    @JvmField
    var forceCheck = false
}
