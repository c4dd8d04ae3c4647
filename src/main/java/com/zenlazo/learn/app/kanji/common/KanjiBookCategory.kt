package com.zenlazo.learn.app.kanji.common

import com.zenlazo.learn.app.common.base.BaseEntity

/** A category of kanji books, with its second-level categories. */
class KanjiBookCategory : BaseEntity() {
    var name: String = ""
    var list: MutableList<KanjiBookCategorySecond> = ArrayList()
}
