package app.selection

import com.zenlazo.learn.app.dict.common.DWordSearch

/** Holds the listener type that hears a word picked in a text. */
class ItemSelectionHolder {
    fun interface OnItemSelected {
        fun onWordSelected(search: DWordSearch)
    }
}
