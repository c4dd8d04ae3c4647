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

/**
 * Open so the calendar and error lists reuse this per-word random strategy choice.
 */
open class WordMultiTestEnterStrategy : IWordEnterStrategy() {

    companion object

    /**
     * Each code equals the reviewType of that strategy's own enter class; an unlisted strategy
     * maps to 0, which every word.type would pass.
     */
    private fun getStrategyType(strategy: IWordReviewStrategy): Int {
        return when(strategy) {
            is KanaXuanyiStrategy -> 8
            is YixuanKanaStrategy -> 16
            is CixuanKanaStrategy -> 32
            is KanaXuanciStrategy -> 64
            is VoiceXuanyiStrategy -> 128
            is KanaSpellStrategy -> 256
            is VoiceHwrStrategy -> 512
            is VoiceInputStrategy -> 1024
            is KanaHwrStrategy -> 2048
            else -> 0
        }
    }

    override val reviewType: Int
        get() = 4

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
            // Read again for each word; the default 0xF8 sets bits 0x08 through 0x80.
            val typeCode = getSharedPrefs(appContext(), "shared_file_config_all").getInt("key_word_review_type", 0xF8)
            val list0 = ArrayList<IWordReviewStrategy>().apply {
                // Added regardless of typeCode, so list0 is never empty.
                add(KanaXuanyiStrategy())
                if (FlagUtils.hasFlag(typeCode, 0x10)) add(YixuanKanaStrategy())
                if (FlagUtils.hasFlag(typeCode, 0x20)) add(CixuanKanaStrategy())
                if (FlagUtils.hasFlag(typeCode, 0x40)) add(KanaXuanciStrategy())
                if (FlagUtils.hasFlag(typeCode, 0x80)) add(VoiceXuanyiStrategy())
                if (FlagUtils.hasFlag(typeCode, 0x100)) add(KanaSpellStrategy())
                if (FlagUtils.hasFlag(typeCode, 0x200)) add(VoiceHwrStrategy())
                if (FlagUtils.hasFlag(typeCode, 0x400)) add(VoiceInputStrategy())
                if (FlagUtils.hasFlag(typeCode, 0x800)) add(KanaHwrStrategy())
            }

            // First enabled strategy whose type bits the word supports
            val strategy = with(SpanUtils) { list0.shuffledCopy() }.firstOrNull {
                val code = getStrategyType(it)
                // Example: word.type 0x48 accepts code 0x40, since 0x48 and 0x40 equals 0x40, but
                // not 0x20.
                word.type and code == code
            } ?: KanaXuanyiStrategy()

            list.add(WordReview(word, strategy))
        }
        return list
    }
}
