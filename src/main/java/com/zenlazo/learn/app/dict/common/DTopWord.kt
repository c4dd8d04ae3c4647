/*
 * Pairs a word string with a list of DWord entries, extending BaseEntity.
 */
package com.zenlazo.learn.app.dict.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class DTopWord(
    var word: String,
    var single: List<DWord>
) : BaseEntity()
