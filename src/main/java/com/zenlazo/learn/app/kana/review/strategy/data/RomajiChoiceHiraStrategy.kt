package com.zenlazo.learn.app.kana.review.strategy.data

import com.zenlazo.learn.app.kana.common.Kana

/** The romaji is shown; the hiragana is chosen. */
class RomajiChoiceHiraStrategy : IKanaReviewStrategy() {

    override fun getQuestion(kana: Kana): String = kana.romaji

    override fun getOption(kana: Kana): String = kana.hiragana
}
