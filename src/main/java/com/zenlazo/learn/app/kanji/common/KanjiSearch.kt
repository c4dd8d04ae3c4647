package com.zenlazo.learn.app.kanji.common

import com.zenlazo.learn.app.common.base.BaseEntity

/** A kanji as a search lists it, with its reading (may be empty). */
data class KanjiSearch(val kanji: String, val reading: String) : BaseEntity() {
    /** The user's note on the kanji, where a note list shows it. */
    var note: String? = null
}
