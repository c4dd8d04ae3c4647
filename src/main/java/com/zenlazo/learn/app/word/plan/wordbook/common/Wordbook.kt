package com.zenlazo.learn.app.word.plan.wordbook.common

import com.zenlazo.learn.app.common.base.BaseEntity

/** A word book a plan can be made from; points above 0 make it a members' book. */
data class Wordbook(
    val name: String,
    val enMeanCount: Int,
    val target: Int,
    val price: Int,
    val onSell: Boolean,
    val icon: String
) : BaseEntity() {
    var points: Int = 0
}
