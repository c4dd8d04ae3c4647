package com.zenlazo.learn.app.kana.review.strategy.enter

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import java.io.Serializable

/**
 * How a kana review is entered: which kana of the study tuple it reviews. Passed to the review
 * screen under bundle_key_strategy, so it is Serializable.
 */
abstract class IKanaEnterStrategy : Serializable {

    abstract val title: String

    /** The pair is (total list, list still to review). */
    abstract fun getKanaList(tuple: KanaTuple?): Pair<List<Kana>, List<Kana>>
}
