/*
 * Mutable record of a name, two integers and a collect flag, extending BaseEntity.
 */
package com.zenlazo.learn.app.dict.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class DExampleUserBook(
    var name: String,
    var num: Int,
    var def : Int,
    var collect: Boolean
) : BaseEntity()
