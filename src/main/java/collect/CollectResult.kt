package collect

/** The outcome of collecting or un-collecting a word: whether the call went through, the word's collected state, and the message to show on failure. */
data class CollectResult(
    val success: Boolean,
    val isCollection: Boolean,
    val wordId: String,
    val message: String = "",
) {
    // the names the word detail and the word lists read them by
    val collected get() = isCollection
    val collect get() = isCollection
    val collectId get() = wordId
    val objectId get() = wordId
    val bookmarkObjectId get() = wordId
    val bookmarked get() = isCollection
    val errorMsg get() = message
    val id get() = wordId
    val flag get() = isCollection
}
