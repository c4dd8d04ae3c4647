package com.zenlazo.learn.app.reading.common

import com.zenlazo.learn.app.common.base.BaseEntity

/** One translator's translation of a sentence. */
data class ReadingTranslation(val translator: String, val translation: String) : BaseEntity()
