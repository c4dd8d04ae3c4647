package textcheck

object StringChecks {
    /** True for null, empty or whitespace-only text. */
    fun isBlank(s: String?): Boolean = s == null || s.isBlank()
}
