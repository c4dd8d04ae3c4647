package textutil

object StringChecks {
    fun isEmpty(s: CharSequence?): Boolean = s == null || s.length == 0
}
