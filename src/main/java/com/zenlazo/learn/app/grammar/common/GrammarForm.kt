/*
 * A grammar form's label and pattern, both nullable, as an entity.
 */
package com.zenlazo.learn.app.grammar.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class GrammarForm(
    var label: String?,
    var pattern: String?
) : BaseEntity()
