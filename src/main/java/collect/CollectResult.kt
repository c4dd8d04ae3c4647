package collect

/** The outcome of collecting or un-collecting a word: whether the call went through, the word's collected state, and the message to show on failure. */
data class CollectResult(
    val success: Boolean,
    val isCollection: Boolean,
    val wordId: String,
    val message: String = "",
)
