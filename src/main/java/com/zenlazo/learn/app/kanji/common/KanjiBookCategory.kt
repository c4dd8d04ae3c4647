package com.zenlazo.learn.app.kanji.common

import com.zenlazo.learn.app.common.base.BaseEntity

/** A category of kanji books. */
class KanjiBookCategory : BaseEntity()
