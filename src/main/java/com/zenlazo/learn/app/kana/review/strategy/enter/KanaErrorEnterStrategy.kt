package com.zenlazo.learn.app.kana.review.strategy.enter

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple

class KanaErrorEnterStrategy : MultiTestEnterStrategy() {

    override val title: String
        get() = "错过假名列表"

    /**
     * All error kana, and those not yet marked as error-reviewed (review bit 0x2000, as for words).
     */
    override fun getKanaList(tuple: KanaTuple?): Pair<List<Kana>, List<Kana>> {
        val totalList = tuple?.errorList ?: ArrayList()
        return totalList to totalList.filter { it.review and 0x2000 != 0x2000 }
    }

    override val reviewBit: Int get() = 0x2000
}
