package searchbar

/** A search field; [OnSearchListener] hears the text as it changes. */
class SearchBar {
    interface OnSearchListener {
        fun onSearchTextChanged(key: String?)
    }
}
