package com.zenlazo.learn.app.common.ext

import com.zenlazo.learn.app.kana.review.KanaReview

/** What a review page reports to its screen: the item was answered right, or wrong, or marked easy. */
interface ReviewCallback {
    fun onComplete(review: KanaReview)

    fun onWrong(review: KanaReview)

    fun onEasy(review: KanaReview)
}
