package com.zenlazo.learn.app.kanji.common

import com.zenlazo.learn.app.common.base.BaseEntity

/** A user's kanji book. */
class KanjiUserBook : BaseEntity()
