package com.zenlazo.learn.app.kanji.common

import com.zenlazo.learn.app.common.base.BaseEntity

/** A kanji book; points above 0 make it a members' book. */
data class KanjiBook(val points: Int) : BaseEntity() {
    var name: String = ""
    var kanjiNum: Int = 0
}
