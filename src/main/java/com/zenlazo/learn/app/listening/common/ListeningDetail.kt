/*
 * Full form of a listening item: unlike Listening, counts and duration are Int and tag is
 * non-null, and it carries words, singles and audios lists.
 */
package com.zenlazo.learn.app.listening.common

import com.zenlazo.learn.app.common.base.BaseEntity
import com.zenlazo.learn.app.dict.common.DWordSearch

data class ListeningDetail(
    var readNum:Int,
    var wordNum:Int,
    var confidence:Double,
    var tag:String,
    var title:String,
    var time:String,
    var duration:Int,
    var words:List<DWordSearch>,
    var articleSingles:List<ListeningSingle>,
    var audios:List<ListeningAudio>
):BaseEntity()
