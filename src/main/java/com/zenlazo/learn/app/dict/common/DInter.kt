/*
 * Groups a list of DExample records with two strings under BaseEntity.
 */
package com.zenlazo.learn.app.dict.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class DInter (
    var illu: String,
    var inter: String,
    var examples: List<DExample>
) : BaseEntity()
