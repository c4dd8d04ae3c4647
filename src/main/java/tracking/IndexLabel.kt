package tracking

/** Labels of numbered items in the grammar detail. */
object IndexLabel {
    /** The 1-based number as written before an item: 3 gives "3". */
    fun indexLabel(number: Int): String = number.toString()
}
