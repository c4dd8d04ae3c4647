package app.playback

/** Holds the search listener type that the shared UI listener hears a submitted query through. */
class ListenerHolder {
    fun interface SearchListener {
        fun onQuerySubmit(query: String?)
    }
}
