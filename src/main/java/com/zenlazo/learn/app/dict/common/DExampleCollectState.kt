/*
 * Holds a count and a boolean flag as a mutable BaseEntity subclass.
 */
package com.zenlazo.learn.app.dict.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class DExampleCollectState(
    var count: Int,
    var def: Boolean
) : BaseEntity()
