package wordlist

/** What the word lists show: the word, its kanji marks, the meaning, the collect button and the easy mark. */
data class WordListConfig(
    val showWord: Boolean,
    val showKanjiMark: Boolean,
    val showInter: Boolean,
    val showCollect: Boolean,
    val showEasy: Boolean
) {
    // the names the easy and error lists read them by (their pronounce button is the easy mark)
    val showKana get() = showKanjiMark
    val showSound get() = showEasy
}
