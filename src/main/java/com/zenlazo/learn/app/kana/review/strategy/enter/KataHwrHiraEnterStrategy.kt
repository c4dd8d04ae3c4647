/*
 * Handwriting way in which katakana is shown and hiragana written. It reviews the tuple's
 * kataHwrHira lists, and each kana is asked through a new KanaHwrStrategy(KATA, HIRA), whose page
 * is KanaHwrReviewView.
 */
package com.zenlazo.learn.app.kana.review.strategy.enter

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.review.strategy.data.IKanaReviewStrategy
import com.zenlazo.learn.app.kana.review.strategy.data.KanaHwrStrategy
import com.zenlazo.learn.app.kana.review.strategy.data.KanaSide

class KataHwrHiraEnterStrategy : IKanaEnterStrategy() {

    override val title: String
        get() = "看片假名写平假名"

    /**
     * The pair is (total list, list to review); a null tuple yields two empty lists.
     */
    override fun getKanaList(tuple: KanaTuple?): Pair<List<Kana>, List<Kana>> {
        return (tuple?.kataHwrHiraTotalReviewList ?: ArrayList()) to (tuple?.kataHwrHiraReviewList ?: ArrayList())
    }

    /**
     * Bit 0x80000 goes to recordReview with every answer given in this way.
     */
    override val reviewBit: Int get() = 0x80000

    override fun getReviewStrategy(kana: Kana): IKanaReviewStrategy = KanaHwrStrategy(KanaSide.KATA, KanaSide.HIRA)
}
