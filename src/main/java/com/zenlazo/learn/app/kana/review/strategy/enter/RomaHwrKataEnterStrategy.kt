/*
 * Handwriting way in which romaji is shown and katakana written. It reviews the tuple's
 * romajiHwrKata lists, and each kana is asked through a new KanaHwrStrategy(ROMAJI, KATA), whose
 * page is KanaHwrReviewView.
 */
package com.zenlazo.learn.app.kana.review.strategy.enter

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.review.strategy.data.IKanaReviewStrategy
import com.zenlazo.learn.app.kana.review.strategy.data.KanaHwrStrategy
import com.zenlazo.learn.app.kana.review.strategy.data.KanaSide

class RomaHwrKataEnterStrategy : IKanaEnterStrategy() {

    override val title: String
        get() = "看罗马音写片假名"

    /**
     * The pair is (total list, list to review); a null tuple yields two empty lists.
     */
    override fun getKanaList(tuple: KanaTuple?): Pair<List<Kana>, List<Kana>> {
        return (tuple?.romajiHwrKataTotalReviewList ?: ArrayList()) to (tuple?.romajiHwrKataReviewList ?: ArrayList())
    }

    /**
     * Bit 0x200000 goes to recordReview with every answer given in this way.
     */
    override val reviewBit: Int get() = 0x200000

    override fun getReviewStrategy(kana: Kana): IKanaReviewStrategy = KanaHwrStrategy(KanaSide.ROMAJI, KanaSide.KATA)
}
