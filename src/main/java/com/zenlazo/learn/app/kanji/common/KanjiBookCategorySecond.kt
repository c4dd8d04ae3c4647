package com.zenlazo.learn.app.kanji.common

import com.zenlazo.learn.app.common.base.BaseEntity

/** A second-level category of kanji books; its book list opens with it (bundle_key_category). */
class KanjiBookCategorySecond : BaseEntity() {
    var name: String = ""
    var desc: String = ""
    /** How many kanji its books hold. */
    var num: Int = 0
}
