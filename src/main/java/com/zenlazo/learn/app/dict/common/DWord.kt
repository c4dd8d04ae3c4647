/*
 * Models one dictionary word entry as a mutable data class on BaseEntity.
 */
package com.zenlazo.learn.app.dict.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class DWord(
    var word: String,
    var kana: String,
    var romaji: String,
    var tone: String?,
    var kanji: String?,
    var foreign: String?,
    var sound: Int,
    var sword: String,
    var skana: String,
    var level: Int,
    var note: String?,
    var verbs: String?,
    var inter: String,
    var inters: MutableList<DInter>,
    var collect: Boolean = false
) : BaseEntity() {

    /**
     * Sets the other strings to empty, numbers to 0, verbs to null, inters to a new empty list and
     * collect to false.
     */
    constructor(word: String, kana: String) : this(
        word = word,
        kana = kana,
        romaji = "",
        tone = "",
        kanji = "",
        foreign = "",
        sound = 0,
        sword = "",
        skana = "",
        level = 0,
        note = "",
        verbs = null,
        inter = "",
        inters = mutableListOf()
    )
}
