package com.zenlazo.learn.app.grammar.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * 语法
 */
data class GrammarSingle(
    var grammar: String,
    var sgrammar: String,
    var skana: String,
    var connection: String?,
    var explication: String?,
    var notation: String?,
    var level: Int,
    var inters: List<GrammarInter>,
    var state: Int,
    var image: String?,
    var errors: List<GrammarCommonError>?,
    var comparison: List<GrammarComparison>?
) : BaseEntity()
