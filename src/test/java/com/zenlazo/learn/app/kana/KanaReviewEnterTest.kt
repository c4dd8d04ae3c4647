package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.review.strategy.enter.KanaErrorEnterStrategy
import org.junit.Assert.assertEquals
import org.junit.Test

/** The error list's review takes the error kana not yet marked as error-reviewed. */
class KanaReviewEnterTest {

    @Test
    fun errorReviewLeavesOutReviewedKana() {
        val kanas = listOf(Kana(hiragana = "あ", katakana = "ア", romaji = "a", review = 0x2000),
            Kana(hiragana = "い", katakana = "イ", romaji = "i", review = 4))
        // Every list of the tuple is the same two kana.
        val ctor = KanaTuple::class.java.constructors.first()
        val tuple = ctor.newInstance(*ctor.parameterTypes.map {
            when (it) { java.lang.Boolean.TYPE -> true; Integer.TYPE -> 0; else -> kanas }
        }.toTypedArray()) as KanaTuple
        val (total, toReview) = KanaErrorEnterStrategy().getKanaList(tuple)
        assertEquals(2, total.size)
        assertEquals(listOf("い"), toReview.map { it.hiragana })
        assertEquals(0, KanaErrorEnterStrategy().getKanaList(null).first.size)
    }
}
