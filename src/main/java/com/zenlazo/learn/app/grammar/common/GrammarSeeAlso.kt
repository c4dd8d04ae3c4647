package com.zenlazo.learn.app.grammar.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * 语法相关连
 */
data class GrammarSeeAlso(
    var id: String?,
    var grammar: String?
) : BaseEntity()
