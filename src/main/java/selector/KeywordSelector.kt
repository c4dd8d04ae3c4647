package selector

/** A list of keywords to pick from; [OnItemSelected] hears the keyword picked. */
class KeywordSelector {
    fun interface OnItemSelected {
        fun onItemSelected(keyword: String)
    }
}
