/*
 * Builds the mixed test, where each word gets a question type chosen from the types enabled in a
 * shared preferences setting. getWordList returns the tuple's total and pending multi-test lists.
 * getWordReviewList, which CalendarReviewEnterStrategy and WordErrorEnterStrategy inherit, reads
 * the setting, collects candidate strategies and keeps the first one whose type bits the word's
 * type contains. getStrategyType maps each strategy class back to its review-type flag for that
 * check. KanaXuanyiStrategy is both an unconditional candidate and the fallback, so every word
 * ends up with a strategy.
 */
package com.zenlazo.learn.app.word.review.strategy.enter

import app.util2.SpanUtils
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordTuple
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.review.strategy.data.CixuanKanaStrategy
import com.zenlazo.learn.app.word.review.strategy.data.IWordReviewStrategy
import com.zenlazo.learn.app.word.review.strategy.data.KanaHwrStrategy
import com.zenlazo.learn.app.word.review.strategy.data.KanaSpellStrategy
import com.zenlazo.learn.app.word.review.strategy.data.KanaXuanciStrategy
import com.zenlazo.learn.app.word.review.strategy.data.KanaXuanyiStrategy
import com.zenlazo.learn.app.word.review.strategy.data.VoiceHwrStrategy
import com.zenlazo.learn.app.word.review.strategy.data.VoiceInputStrategy
import com.zenlazo.learn.app.word.review.strategy.data.VoiceXuanyiStrategy
import com.zenlazo.learn.app.word.review.strategy.data.YixuanKanaStrategy
import com.zenlazo.learn.common.base.appContext
import com.zenlazo.learn.common.ext.sp as getSharedPrefs
import app.util3.DeviceUtils as FlagUtils

open class WordMultiTestEnterStrategy : IWordEnterStrategy() {

    companion object

    /**
     * Any class not listed maps to 0, and because word.type and 0 == 0 holds for every word, such
     * a strategy would match any word.
     */
    private fun getStrategyType(strategy: IWordReviewStrategy): Int {
        return when(strategy) {
            is KanaXuanyiStrategy -> Word.WORD_REVIEW_TYPE_KANA_XUANYI
            is YixuanKanaStrategy -> Word.WORD_REVIEW_TYPE_YIXUAN_KANA
            is CixuanKanaStrategy -> Word.WORD_REVIEW_TYPE_CIXUAN_KANA
            is KanaXuanciStrategy -> Word.WORD_REVIEW_TYPE_KANA_XUANCI
            is VoiceXuanyiStrategy -> Word.WORD_REVIEW_TYPE_VOICE_XUANYI
            is KanaSpellStrategy -> Word.WORD_REVIEW_TYPE_KANA_SPELL
            is VoiceHwrStrategy -> Word.WORD_REVIEW_TYPE_VOICE_HWR
            is VoiceInputStrategy -> Word.WORD_REVIEW_TYPE_VOICE_INPUT
            is KanaHwrStrategy -> Word.WORD_REVIEW_TYPE_KANA_HWR
            else -> 0
        }
    }

    override val reviewType: Int
        get() = Word.WORD_REVIEW_TYPE_MULTI_TEST

    override val title: String
        get() = "综合测试"

    override fun getWordList(tuple: WordTuple?): Pair<List<Word>, List<Word>> {
        val totalList = tuple?.multiTestTotalReviewList ?: ArrayList()
        val list = tuple?.multiTestReviewList ?: ArrayList()
        return totalList to list
    }

    override fun getWordReviewList(wordList: List<Word>): List<WordReview> {
        val list = ArrayList<WordReview>()
        for (word in wordList) {
            // The setting is read inside the loop, once per word, and 0xF8 is only the default
            // used when key_word_review_type is missing.
            val typeCode = getSharedPrefs(appContext(), "shared_file_config_all").getInt("key_word_review_type", 0xF8)
            val list0 = ArrayList<IWordReviewStrategy>().apply {
                // This one is added without a flag check, so the candidate list is never empty,
                // whatever the setting holds.
                add(KanaXuanyiStrategy())
                // Each further strategy joins only when hasFlag reports its type flag in typeCode,
                // and the add order here is the order that shuffledCopy receives.
                if (FlagUtils.hasFlag(typeCode, Word.WORD_REVIEW_TYPE_YIXUAN_KANA)) add(YixuanKanaStrategy())
                if (FlagUtils.hasFlag(typeCode, Word.WORD_REVIEW_TYPE_CIXUAN_KANA)) add(CixuanKanaStrategy())
                if (FlagUtils.hasFlag(typeCode, Word.WORD_REVIEW_TYPE_KANA_XUANCI)) add(KanaXuanciStrategy())
                if (FlagUtils.hasFlag(typeCode, Word.WORD_REVIEW_TYPE_VOICE_XUANYI)) add(VoiceXuanyiStrategy())
                if (FlagUtils.hasFlag(typeCode, Word.WORD_REVIEW_TYPE_KANA_SPELL)) add(KanaSpellStrategy())
                if (FlagUtils.hasFlag(typeCode, Word.WORD_REVIEW_TYPE_VOICE_HWR)) add(VoiceHwrStrategy())
                if (FlagUtils.hasFlag(typeCode, Word.WORD_REVIEW_TYPE_VOICE_INPUT)) add(VoiceInputStrategy())
                if (FlagUtils.hasFlag(typeCode, Word.WORD_REVIEW_TYPE_KANA_HWR)) add(KanaHwrStrategy())
            }

            // First enabled strategy whose type bits the word supports
            val strategy = with(SpanUtils) { list0.shuffledCopy() }.firstOrNull {
                // Every bit of the strategy's code must be present in word.type. For example, code
                // 0b0110 with type 0b0100 masks to 0b0100, which is not equal to the code, so that
                // strategy is skipped.
                val code = getStrategyType(it)
                word.type and code == code
            } ?: KanaXuanyiStrategy()

            // One WordReview is added per input word, in input order, whichever strategy was
            // chosen.
            list.add(WordReview(word, strategy))
        }
        return list
    }
}
