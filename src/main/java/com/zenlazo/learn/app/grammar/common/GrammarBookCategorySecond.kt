/*
 * Holds one sub-category's name, desc text and cover, with num kept as a String.
 */
package com.zenlazo.learn.app.grammar.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class GrammarBookCategorySecond(
    var name: String,
    var desc: String,
    var num: String,
    var cover: String
) : BaseEntity()
