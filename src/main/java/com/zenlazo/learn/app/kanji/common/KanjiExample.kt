package com.zenlazo.learn.app.kanji.common

import java.io.Serializable

/**
 * An example word: [sword] the word as shown, [skana] the same split by '-' into parts, [word] and
 * [kana] what the dictionary is searched with; [selected] marks the example picked in a list.
 */
data class KanjiExample(
    val sword: String,
    val skana: String,
    val word: String,
    val kana: String,
    var selected: Boolean = false
) : Serializable
