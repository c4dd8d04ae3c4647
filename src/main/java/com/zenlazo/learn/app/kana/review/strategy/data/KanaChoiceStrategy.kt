package com.zenlazo.learn.app.kana.review.strategy.data

import android.content.Context
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.view.KanaReviewView
import com.zenlazo.learn.app.kana.review.view.hwr.KanaHwrReviewView

/** A side of a kana a review shows; a voice (asked or chosen) is played on a tap. */
enum class KanaSide {
    HIRA, KATA, ROMAJI, VOICE;

    fun of(kana: Kana): String = when (this) {
        HIRA -> kana.hiragana
        KATA -> kana.katakana
        ROMAJI -> kana.romaji
        VOICE -> "点击发音"
    }
}

/** One side is shown (or played), another is chosen (the home's choice ways). */
open class KanaChoiceStrategy(val question: KanaSide, val option: KanaSide) : IKanaReviewStrategy() {

    override fun getQuestion(kana: Kana): String = question.of(kana)

    override fun getOption(kana: Kana): String = option.of(kana)

    companion object {
        /** Every choice way between two different written sides. */
        fun all(): List<KanaChoiceStrategy> {
            val written = KanaSide.values().filter { it != KanaSide.VOICE }
            return written.flatMap { q -> written.filter { it != q }.map { KanaChoiceStrategy(q, it) } }
        }
    }
}

/** One side is shown (or played), the other written (the home's handwriting ways). */
class KanaHwrStrategy(question: KanaSide, option: KanaSide) : KanaChoiceStrategy(question, option) {

    override fun getReviewView(context: Context, review: KanaReview, extra: ArrayList<*>?): KanaReviewView =
        KanaHwrReviewView(context, review)
}
