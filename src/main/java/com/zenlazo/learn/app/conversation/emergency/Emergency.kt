package com.zenlazo.learn.app.conversation.emergency

import com.zenlazo.learn.app.common.base.BaseEntity

/** One emergency sentence; sentenceId also names its voice file. */
data class Emergency(val sentenceId: String, val sentence: String) : BaseEntity()
