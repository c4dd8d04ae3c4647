package com.zenlazo.learn.app.lyrics.common

import com.zenlazo.learn.app.common.base.BaseEntity

/** A song as a lyrics search lists it. */
class LyricsSearch : BaseEntity() {
    var name: String = ""
    var artist: String? = null
    var lyricist: String? = null
    var composer: String? = null
    /** Collected by the user (the collect list's heart). */
    var selected: Boolean = false
}
