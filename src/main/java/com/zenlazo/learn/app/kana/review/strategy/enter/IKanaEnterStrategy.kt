package com.zenlazo.learn.app.kana.review.strategy.enter

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.review.strategy.data.IKanaReviewStrategy
import com.zenlazo.learn.app.kana.review.strategy.data.RomajiChoiceHiraStrategy
import java.io.Serializable

/**
 * How a kana review is entered: which kana of the study tuple it reviews. Passed to the review
 * screen under bundle_key_strategy, so it is Serializable.
 */
abstract class IKanaEnterStrategy : Serializable {

    abstract val title: String

    /** The pair is (total list, list still to review). */
    abstract fun getKanaList(tuple: KanaTuple?): Pair<List<Kana>, List<Kana>>

    /** The review bit (KanaViewModel's order of the ways) a kana answered right here gets. */
    open val reviewBit: Int get() = 0

    /** How [kana] is asked in this way; a way with no page of its own asks by choice. */
    open fun getReviewStrategy(kana: Kana): IKanaReviewStrategy = RomajiChoiceHiraStrategy()
}
