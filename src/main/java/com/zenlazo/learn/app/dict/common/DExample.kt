/*
 * Mutable BaseEntity record where only inter and mark may be null; generated equals and copy cover
 * constructor fields only.
 */
package com.zenlazo.learn.app.dict.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class DExample (
    var sent: String,
    var ssent: String,
    var skana: String,
    var sdict: String,
    var inter: String?,
    var mark: String?,
    var sound: Int,
    var exId: String,
    var selected: Boolean
) : BaseEntity()
