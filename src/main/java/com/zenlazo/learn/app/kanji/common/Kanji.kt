package com.zenlazo.learn.app.kanji.common

import com.zenlazo.learn.app.common.base.BaseEntity

/** A kanji with its levels (JLPT level, kanji test grade), frequency rank and forms. */
data class Kanji(
    val kanji: String,
    val level: Int,
    val grade: Int,
    val ranking: Int,
    val hans: String?,
    val hant: String?,
    var note: String?,
    val collectCount: Int
) : BaseEntity() {
    /** Its readings, each with example words. */
    var single: List<KanjiSingle>? = null

    /** True when a collect goes to the user's default book (no book to pick). */
    var collectDef: Boolean = false
}
