/*
 * Holds a grammar book's name, cover, points, grammar and user counts, current value and learning
 * flag.
 */
package com.zenlazo.learn.app.grammar.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class GrammarBook(
    var name: String,
    var points: Int,
    var grammarNum: Int,
    var userNum: Int,
    var cover: String,
    var current: Int,
    var learning: Boolean = false
) :
    BaseEntity()
