package com.zenlazo.learn.app.segment

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * One word of a segmented text: its surface form, parts of speech ("a,b"), romaji, dictionary form
 * and reading, and its dictionary entry's id; ood marks a word outside the dictionary, mark a punctuation mark.
 */
class SegmentSingle(
    var surface: String = "",
    var pos: String = "",
    var romaji: String = "",
    var normal: String = "",
    var reading: String = "",
    var ood: Boolean = false,
    var mark: Boolean = false,
    var selected: Boolean = false,
    var wordId: String = ""
) : BaseEntity()
