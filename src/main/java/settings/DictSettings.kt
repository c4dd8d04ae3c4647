package settings

/** How the dictionary shows a word's examples: kanji mark type (0 hiragana, 1 katakana, 2 romaji), translation, kanji, segments. */
data class DictSettings(
    val markType: Int,
    val translate: Boolean,
    val kanji: Boolean,
    val segment: Boolean,
    /** The sheet has no control for it and always sends false. */
    val autoPlay: Boolean
) {
    // the names the example view reads them by
    val showKanjiMark get() = kanji
    val kanjiMarkType get() = markType
    val exampleSegment get() = segment
    val showInterpretation get() = translate
}
