/*
 * Holds mutable from and to strings plus src and dst TranslateSingle values, all non-null.
 */
package com.zenlazo.learn.app.translate

import com.zenlazo.learn.app.common.base.BaseEntity

data class Translate(
    var from: String,
    var to: String,
    var src: TranslateSingle,
    var dst: TranslateSingle
) : BaseEntity()
