package com.zenlazo.learn.app.kanji.common

import java.io.Serializable

/** One reading of a kanji (onyomi in katakana, kunyomi in hiragana) with its example words. */
data class KanjiSingle(val reading: String, val examples: List<KanjiExample>?) : Serializable
