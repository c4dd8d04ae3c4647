/*
 * The (question, option) pair chooses everything through three parallel matches: the title, the
 * review bit and the tuple lists. Each kana is then asked with a KanaChoiceStrategy holding the
 * same sides, so its page is the default KanaChoiceReviewView. Pairs that are not listed, such as
 * ROMAJI to KATA or the same side twice, fall to the else branches: bit 0x8000 and the
 * romajiChoiceKata lists. A new way has to be added to reviewBit and getKanaList together.
 */
package com.zenlazo.learn.app.kana.review.strategy.enter

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.review.strategy.data.IKanaReviewStrategy
import com.zenlazo.learn.app.kana.review.strategy.data.KanaChoiceStrategy
import com.zenlazo.learn.app.kana.review.strategy.data.KanaSide

/**
 * The home's choice ways between hiragana, katakana and romaji, from the voice to each and from each
 * to the voice: each reviews its lists of the tuple and sets its own review bit.
 */
class KanaChoiceEnterStrategy(val question: KanaSide, val option: KanaSide) : IKanaEnterStrategy() {

    /**
     * For example, HIRA to VOICE gives "平假名选发音", and VOICE to HIRA gives "听音选平假名".
     */
    override val title: String
        get() = "${name(question)}选${if (option == KanaSide.VOICE) "发音" else name(option)}"

    /**
     * Every branch is a different single bit, so one kana's review value can hold several ways,
     * each testable by mask as the error way does with 0x2000.
     */
    override val reviewBit: Int
        get() = when (question to option) {
            KanaSide.HIRA to KanaSide.KATA -> 0x200
            KanaSide.HIRA to KanaSide.ROMAJI -> 0x400
            KanaSide.KATA to KanaSide.HIRA -> 0x800
            KanaSide.KATA to KanaSide.ROMAJI -> 0x1000
            KanaSide.ROMAJI to KanaSide.HIRA -> 0x4000
            KanaSide.VOICE to KanaSide.HIRA -> 0x8
            KanaSide.VOICE to KanaSide.KATA -> 0x10
            KanaSide.VOICE to KanaSide.ROMAJI -> 0x20
            KanaSide.HIRA to KanaSide.VOICE -> 0x40
            KanaSide.KATA to KanaSide.VOICE -> 0x80
            KanaSide.ROMAJI to KanaSide.VOICE -> 0x100
            else -> 0x8000
        }

    override fun getKanaList(tuple: KanaTuple?): Pair<List<Kana>, List<Kana>> {
        // A null tuple gives two new empty lists before any side is matched.
        tuple ?: return ArrayList<Kana>() to ArrayList()
        // Pairs compare by value, so a new `question to option` equals the listed pair with the
        // same sides.
        return when (question to option) {
            KanaSide.HIRA to KanaSide.KATA -> tuple.hiraChoiceKataTotalReviewList to tuple.hiraChoiceKataReviewList
            KanaSide.HIRA to KanaSide.ROMAJI -> tuple.hiraChoiceRomajiTotalReviewList to tuple.hiraChoiceRomajiReviewList
            KanaSide.KATA to KanaSide.HIRA -> tuple.kataChoiceHiraTotalReviewList to tuple.kataChoiceHiraReviewList
            KanaSide.KATA to KanaSide.ROMAJI -> tuple.kataChoiceRomajiTotalReviewList to tuple.kataChoiceRomajiReviewList
            KanaSide.ROMAJI to KanaSide.HIRA -> tuple.romajiChoiceHiraTotalReviewList to tuple.romajiChoiceHiraReviewList
            KanaSide.VOICE to KanaSide.HIRA -> tuple.voiceChoiceHiraTotalReviewList to tuple.voiceChoiceHiraReviewList
            KanaSide.VOICE to KanaSide.KATA -> tuple.voiceChoiceKataTotalReviewList to tuple.voiceChoiceKataReviewList
            KanaSide.VOICE to KanaSide.ROMAJI -> tuple.voiceChoiceRomajiTotalReviewList to tuple.voiceChoiceRomajiReviewList
            KanaSide.HIRA to KanaSide.VOICE -> tuple.hiraChoiceVoiceTotalReviewList to tuple.hiraChoiceVoiceReviewList
            KanaSide.KATA to KanaSide.VOICE -> tuple.kataChoiceVoiceTotalReviewList to tuple.kataChoiceVoiceReviewList
            KanaSide.ROMAJI to KanaSide.VOICE -> tuple.romajiChoiceVoiceTotalReviewList to tuple.romajiChoiceVoiceReviewList
            else -> tuple.romajiChoiceKataTotalReviewList to tuple.romajiChoiceKataReviewList
        }
    }

    /**
     * A new strategy is made for each kana; with VOICE as the option, the choice page offers
     * voices told apart by romaji.
     */
    override fun getReviewStrategy(kana: Kana): IKanaReviewStrategy = KanaChoiceStrategy(question, option)

    /**
     * VOICE is named "听音" only as the question; as the option, the title writes "发音" itself.
     */
    private fun name(side: KanaSide) = when (side) {
        KanaSide.HIRA -> "平假名"
        KanaSide.KATA -> "片假名"
        KanaSide.ROMAJI -> "罗马音"
        KanaSide.VOICE -> "听音"
    }
}
