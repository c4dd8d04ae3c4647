/*
 * One audio entry: a url plus integer size, duration and type.
 */
package com.zenlazo.learn.app.listening.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class ListeningAudio(
    var url:String,
    var size:Int,
    var duration:Int,
    var type:Int
):BaseEntity()
