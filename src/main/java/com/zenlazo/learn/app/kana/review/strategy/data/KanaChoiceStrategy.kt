package com.zenlazo.learn.app.kana.review.strategy.data

import com.zenlazo.learn.app.kana.common.Kana

/** A side of a kana a choice review shows. */
enum class KanaSide {
    HIRA, KATA, ROMAJI;

    fun of(kana: Kana): String = when (this) {
        HIRA -> kana.hiragana
        KATA -> kana.katakana
        ROMAJI -> kana.romaji
    }
}

/** One side is shown, another is chosen (the home's choice ways between hiragana, katakana and romaji). */
class KanaChoiceStrategy(val question: KanaSide, val option: KanaSide) : IKanaReviewStrategy() {

    override fun getQuestion(kana: Kana): String = question.of(kana)

    override fun getOption(kana: Kana): String = option.of(kana)

    companion object {
        /** Every choice way between two different sides. */
        fun all() = KanaSide.values().flatMap { q -> KanaSide.values().filter { it != q }.map { KanaChoiceStrategy(q, it) } }
    }
}
