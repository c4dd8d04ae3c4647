package com.zenlazo.learn.app.reading.common

import com.zenlazo.learn.app.common.base.BaseEntity

/** A reading article in full. */
class ReadingDetail : BaseEntity()
