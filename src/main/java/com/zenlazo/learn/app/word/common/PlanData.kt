package com.zenlazo.learn.app.word.common

import com.zenlazo.learn.app.common.base.BaseEntity

/** The words of a recite plan: the learning plan and its words. */
class PlanData : BaseEntity() {
    var plan: RecitePlan? = null
    var words: ArrayList<Word> = arrayListOf()
}
