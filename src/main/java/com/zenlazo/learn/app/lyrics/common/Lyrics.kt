package com.zenlazo.learn.app.lyrics.common

import com.zenlazo.learn.app.common.base.BaseEntity

/** A song's lyrics (its lines) with its credits and audio; requestTrans offers asking for a translation. */
data class Lyrics(
    val name: String,
    val artist: String?,
    val lyricist: String?,
    val composer: String?,
    val songUrl: String?,
    var collect: Boolean,
    val requestTrans: Boolean,
    val singles: MutableList<LyricsSingle> = mutableListOf()
) : BaseEntity()
