/*
 * Pairs one kana with the review strategy that builds its review page; being Serializable, both
 * fields must also serialize when it is written.
 */
package com.zenlazo.learn.app.kana.review

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.strategy.data.IKanaReviewStrategy
import java.io.Serializable

class KanaReview : Serializable {
    var kana: Kana
    var reviewStrategy: IKanaReviewStrategy

    constructor(kana: Kana, reviewStrategy: IKanaReviewStrategy) {
        this.kana = kana
        this.reviewStrategy = reviewStrategy
    }
}
