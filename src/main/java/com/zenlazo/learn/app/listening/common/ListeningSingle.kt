/*
 * One text segment with its kana, confidence, start and end times as Double, its translations, and
 * a mutable selected flag.
 */
package com.zenlazo.learn.app.listening.common

import com.zenlazo.learn.app.common.base.BaseEntity
import com.zenlazo.learn.app.reading.common.ReadingTranslation

data class ListeningSingle(
    var content:String,
    var kana:String,
    var confidence:Double,
    var startTime:Double,
    var endTime:Double,
    var translations:List<ReadingTranslation>,
    var selected:Boolean
):BaseEntity()
