package kotlin.reflect

/** Seconds as "mm:ss", as the count-down views show them. */
fun Long.toMinutesSeconds(): String = String.format("%02d:%02d", this / 60, this % 60)
