package com.zenlazo.learn.app.lyrics.common

import com.zenlazo.learn.app.common.base.BaseEntity

/** A song as a lyrics search lists it. */
class LyricsSearch : BaseEntity()
