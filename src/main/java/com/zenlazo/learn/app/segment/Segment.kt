package com.zenlazo.learn.app.segment

import com.zenlazo.learn.app.common.base.BaseEntity

/** The segmentation of a Japanese text. */
class Segment : BaseEntity()
