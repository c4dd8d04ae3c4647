package settings

/** How the listening detail shows its sentences: source text, translation, kanji, and whether it follows playback. */
data class ListeningSettings(
    val showSource: Boolean,
    val showTranslate: Boolean,
    val showKanji: Boolean,
    val autoScroll: Boolean
)
