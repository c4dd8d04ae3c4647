package com.zenlazo.learn.app.segment

import com.zenlazo.learn.app.common.base.BaseEntity

/** The segmentation of a Japanese text: the text and its words in order. */
class Segment(
    var content: String = "",
    var tokens: ArrayList<SegmentSingle> = arrayListOf()
) : BaseEntity()
