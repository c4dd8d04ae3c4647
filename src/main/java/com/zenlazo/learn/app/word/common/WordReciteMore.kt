package com.zenlazo.learn.app.word.common

/** Extra new words asked for on the day that starts at startTime: moreNum asked, moreRecitedNum done. */
data class WordReciteMore(var startTime: Long, var moreNum: Int, var moreRecitedNum: Int)
