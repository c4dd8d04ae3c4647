package com.zenlazo.learn.app.lyrics.common

import com.zenlazo.learn.app.common.base.BaseEntity

/** A song's lyrics with its credits and audio. */
data class Lyrics(
    val name: String,
    val artist: String?,
    val lyricist: String?,
    val composer: String?,
    val songUrl: String?,
    var collect: Boolean
) : BaseEntity()
