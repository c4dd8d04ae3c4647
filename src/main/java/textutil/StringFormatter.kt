package textutil

object StringFormatter {
    /** The two texts joined; a null one reads "null", as string templates print it. */
    @JvmStatic
    fun concat(first: String?, second: String?): String = "$first$second"
}
