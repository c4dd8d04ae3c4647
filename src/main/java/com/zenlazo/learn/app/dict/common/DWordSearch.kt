/*
 * A mutable data record for a dictionary word entry, built on BaseEntity, with a shorthand
 * constructor.
 */
package com.zenlazo.learn.app.dict.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class DWordSearch(

    var word: String,

    var sword: String,

    var kana: String,

    var skana: String,

    var tone: String,

    var kanji: String?,

    var foreign: String?,

    var inter: String,

    var sound: Int = 0,

    var selected: Boolean = false,

    var editable: Boolean = false,

    var keyword: String? = "",

    var note: String? = ""

) : BaseEntity() {

    /**
     * Copies word into sword and kana into skana; tone, kanji, foreign and inter become empty
     * strings, sound 0, both flags false.
     */
    constructor(word: String, kana: String) : this(
        word,
        word,
        kana,
        kana,
        "",
        "",
        "",
        "",
        0,
        false,
        false
    )
}
