/*
 * Handwriting way in which romaji is shown and hiragana written. It reviews the tuple's
 * romajiHwrHira lists, and each kana is asked through a new KanaHwrStrategy(ROMAJI, HIRA), whose
 * page is KanaHwrReviewView.
 */
package com.zenlazo.learn.app.kana.review.strategy.enter

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.review.strategy.data.IKanaReviewStrategy
import com.zenlazo.learn.app.kana.review.strategy.data.KanaHwrStrategy
import com.zenlazo.learn.app.kana.review.strategy.data.KanaSide

class RomaHwrHiraEnterStrategy : IKanaEnterStrategy() {

    override val title: String
        get() = "看罗马音写平假名"

    /**
     * The pair is (total list, list to review); a null tuple yields two empty lists.
     */
    override fun getKanaList(tuple: KanaTuple?): Pair<List<Kana>, List<Kana>> {
        return (tuple?.romajiHwrHiraTotalReviewList ?: ArrayList()) to (tuple?.romajiHwrHiraReviewList ?: ArrayList())
    }

    /**
     * Bit 0x100000 goes to recordReview with every answer given in this way.
     */
    override val reviewBit: Int get() = 0x100000

    override fun getReviewStrategy(kana: Kana): IKanaReviewStrategy = KanaHwrStrategy(KanaSide.ROMAJI, KanaSide.HIRA)
}
