/*
 * Handwriting way in which a voice is played and katakana written. It reviews the tuple's
 * voiceHwrKata lists, and each kana gets a new KanaHwrStrategy(VOICE, KATA); because that is a
 * KanaChoiceStrategy with a VOICE question, tapping the question plays the kana.
 */
package com.zenlazo.learn.app.kana.review.strategy.enter

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.review.strategy.data.IKanaReviewStrategy
import com.zenlazo.learn.app.kana.review.strategy.data.KanaHwrStrategy
import com.zenlazo.learn.app.kana.review.strategy.data.KanaSide

class VoiceHwrKataEnterStrategy : IKanaEnterStrategy() {

    override val title: String
        get() = "听音写片假名"

    /**
     * The pair is (total list, list to review); a null tuple yields two empty lists.
     */
    override fun getKanaList(tuple: KanaTuple?): Pair<List<Kana>, List<Kana>> {
        return (tuple?.voiceHwrKataTotalReviewList ?: ArrayList()) to (tuple?.voiceHwrKataReviewList ?: ArrayList())
    }

    /**
     * Bit 0x20000 goes to recordReview with every answer given in this way.
     */
    override val reviewBit: Int get() = 0x20000

    override fun getReviewStrategy(kana: Kana): IKanaReviewStrategy = KanaHwrStrategy(KanaSide.VOICE, KanaSide.KATA)
}
