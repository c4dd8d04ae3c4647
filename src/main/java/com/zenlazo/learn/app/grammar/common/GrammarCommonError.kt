/*
 * Holds a grammar error text and its fix, both nullable.
 */
package com.zenlazo.learn.app.grammar.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class GrammarCommonError(
    var error: String?,
    var fix: String?
) : BaseEntity()
