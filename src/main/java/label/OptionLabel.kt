package label

/** An option's mark: 1-4 on the Japanese tests (N1-N5), A-D on the others. */
fun Int.toOptionLabel(level: String): String =
    if (level.startsWith("N")) (this + 1).toString() else ('A' + this).toString()
