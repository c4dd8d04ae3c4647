/*
 * Holds one grammar entry with its level, single items, optional note, tags, frequency and
 * see-also links, plus collect count and flag.
 */
package com.zenlazo.learn.app.grammar.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class Grammar(
    var grammar: String,
    var level: Int,
    var single: MutableList<GrammarSingle>,
    var note: String?,
    var collectCount: Int = 0,
    var collectDef: Boolean = false,
    var tags: MutableList<String>?,
    var frequency: String?,
    var seeAlso: MutableList<GrammarSeeAlso>?,
) : BaseEntity() {

    /**
     * Builds an empty entry with blank strings, zero, false and empty lists, so no nullable field
     * starts as null.
     */
    constructor() : this(
        "", 0, mutableListOf(), "", 0, false, tags = mutableListOf(), "", seeAlso = mutableListOf()
    )
}
