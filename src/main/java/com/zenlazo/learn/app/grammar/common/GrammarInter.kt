/*
 * A grammar interpretation entity with examples, usage, connection details and forms. Only
 * examples is declared non-null, and every other field is nullable.
 */
package com.zenlazo.learn.app.grammar.common

import com.zenlazo.learn.app.common.base.BaseEntity
import com.zenlazo.learn.app.dict.common.DExample

data class GrammarInter(
    var inter: String?,
    var examples: List<DExample>,
    var notation: String?,
    var image: String?,
    var usage: String?,
    var connection: String?,
    var connExplanation: String?,
    var forms: List<GrammarForm>?
) : BaseEntity()
