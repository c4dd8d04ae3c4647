package com.zenlazo.learn.app.kanji.common

import com.zenlazo.learn.app.common.base.BaseEntity

/** A user's kanji book. */
class KanjiUserBook : BaseEntity() {
    var name: String = ""
    /** 1 for the user's default book. */
    var def: Int = 0
    var num: Int = 0
    /** Whether the book holds the kanji the collect sheet asks about. */
    var collect: Boolean = false
}
