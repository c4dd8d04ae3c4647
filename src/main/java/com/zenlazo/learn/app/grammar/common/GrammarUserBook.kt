package com.zenlazo.learn.app.grammar.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * 语法单词本
 */
data class GrammarUserBook(
    var name: String,
    var grammarNum: Int,
    var def: Int,
    var collect: Boolean,
) : BaseEntity()
