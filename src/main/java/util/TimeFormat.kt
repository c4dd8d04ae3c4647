package util

/** Milliseconds as minutes and seconds, e.g. 83000 gives "01:23". */
fun Long.mSecondToTime(): String = "%02d:%02d".format(this / 60000, this / 1000 % 60)

fun Int.mSecondToTime(): String = toLong().mSecondToTime()
