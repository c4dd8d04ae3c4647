package com.zenlazo.learn.app.lyrics.common

import com.zenlazo.learn.app.common.base.BaseEntity

/** One line of a song: its text, its kana, its translation, and how the detail shows it. */
class LyricsSingle : BaseEntity() {
    var content: String = ""
    var kana: String = ""
    var translation: String? = null
    var showSource = true
    var showTranslate = true
    var showKanji = true
    var kanjiMarkType = 0
    var showSegment = false
}
