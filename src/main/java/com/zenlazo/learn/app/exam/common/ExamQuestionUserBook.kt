package com.zenlazo.learn.app.exam.common

import com.zenlazo.learn.app.common.base.BaseEntity

/** A user's question book; collect tells whether the shown question is in it, def 1 the default book. */
open class ExamQuestionUserBook(
    val name: String = "",
    val num: Int = 0,
    val def: Int = 0
) : BaseEntity() {
    var collect: Boolean = false

    /** [collect] set, under the name CheckedChangeListener and the collect sheet's adapter call. */
    @JvmName("updateCollect")
    fun setCollect(collect: Boolean) {
        this.collect = collect
    }
}
