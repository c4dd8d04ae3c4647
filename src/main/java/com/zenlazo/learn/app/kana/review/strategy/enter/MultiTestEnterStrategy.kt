package com.zenlazo.learn.app.kana.review.strategy.enter

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.review.strategy.data.IKanaReviewStrategy
import com.zenlazo.learn.app.kana.review.strategy.data.KanaChoiceStrategy

/** Open so the error list reuses it. */
open class MultiTestEnterStrategy : IKanaEnterStrategy() {

    override val title: String
        get() = "综合测试"

    /**
     * The pair is (total list, list to review); a null tuple yields two empty lists.
     */
    override fun getKanaList(tuple: KanaTuple?): Pair<List<Kana>, List<Kana>> {
        return (tuple?.multiTestTotalReviewList ?: ArrayList()) to (tuple?.multiTestReviewList ?: ArrayList())
    }

    override val reviewBit: Int get() = 4

    /** Each kana is asked in one of the choice ways, drawn at random. */
    override fun getReviewStrategy(kana: Kana): IKanaReviewStrategy = KanaChoiceStrategy.all().random()
}
