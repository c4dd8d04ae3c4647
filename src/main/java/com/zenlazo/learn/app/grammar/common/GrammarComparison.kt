/*
 * One grammar comparison entity. Gson maps the JSON keys compared_point, difference and
 * when_to_use onto the shorter properties point, diff and use.
 */
package com.zenlazo.learn.app.grammar.common

import com.google.gson.annotations.SerializedName
import com.zenlazo.learn.app.common.base.BaseEntity

data class GrammarComparison(
    val id: String?,

    @SerializedName("compared_point")
    val point: String?,

    @SerializedName("difference")
    val diff: String?,

    @SerializedName("when_to_use")
    val use: String?
) : BaseEntity()
