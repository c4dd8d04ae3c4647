package com.zenlazo.learn.app.lyrics.common

import com.zenlazo.learn.app.common.base.BaseEntity

/** The lyrics home page. */
class LyricsMain : BaseEntity()
