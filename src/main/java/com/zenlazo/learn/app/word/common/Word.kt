/*
 * Stored study state of one word in a plan. It carries review intervals, familiarity thresholds
 * and bit flags for review modes.
 */
package com.zenlazo.learn.app.word.common

import com.zenlazo.learn.app.common.base.BaseEntity
import com.zenlazo.learn.app.dict.common.DWord

/**
 * 学习单词对象
 * */
data class Word(
  var no: Int = 0,
  var wordId: String,
  var type: Int,
  var startTime: Long = 0,
  var endTime: Long = 0,
  var familiarity: Int = 0,
  var errorTimes: Int = 0,
  var errorReviewTimes: Int = 0,
  var collect: Int = 0,
  var easy: Int = 0,
  var review: Int = 0,
  var sync: Boolean = true,
  var planId: String
) : BaseEntity() {

  /**
   * Each review-type constant sets one distinct bit, so types can be combined with or and tested
   * with and. For example, MULTI_TEST or KANA_SPELL gives 4 + 256 = 260.
   */
  companion object {
    /**
     * Intervals are in seconds. One day is 86400, so DAY_7 is 7 × 86400 = 604800 and DAY_31 is 31
     * × 86400 = 2678400.
     */
    const val REVIEW_POINT_TODAY: Long = 0                //今天
    const val REVIEW_POINT_DAY_1: Long = 86400            //1天
    const val REVIEW_POINT_DAY_2: Long = 172800           //2天
    const val REVIEW_POINT_DAY_4: Long = 345600           //4天
    const val REVIEW_POINT_DAY_7: Long = 604800           //7天
    const val REVIEW_POINT_DAY_15: Long = 1296000         //15天
    const val REVIEW_POINT_DAY_31: Long = 2678400         //31天

    /**
     * Familiarity levels 2 to 7 each carry the name of one interval above, from DAY_1 to DAY_31,
     * in rising order.
     */
    const val FAMILIARITY_REVIEW_POINT_DAY_1 = 2
    const val FAMILIARITY_REVIEW_POINT_DAY_2 = 3
    const val FAMILIARITY_REVIEW_POINT_DAY_4 = 4
    const val FAMILIARITY_REVIEW_POINT_DAY_7 = 5
    const val FAMILIARITY_REVIEW_POINT_DAY_15 = 6
    const val FAMILIARITY_REVIEW_POINT_DAY_31 = 7

    // 单词复习类型（按位标记）
    /** 记忆卡片 */
    const val WORD_REVIEW_TYPE_MEMORY_CARD = 0b00000000_00000000_00000000_00000001

    /** 快速语音 */
    const val WORD_REVIEW_TYPE_QUICK_VOICE = 0b00000000_00000000_00000000_00000010

    /** 多项测试 */
    const val WORD_REVIEW_TYPE_MULTI_TEST = 0b00000000_00000000_00000000_00000100

    /** 假名选义 */
    const val WORD_REVIEW_TYPE_KANA_XUANYI = 0b00000000_00000000_00000000_00001000

    /** 义选假名 */
    const val WORD_REVIEW_TYPE_YIXUAN_KANA = 0b00000000_00000000_00000000_00010000

    /** 词选假名 */
    const val WORD_REVIEW_TYPE_CIXUAN_KANA = 0b00000000_00000000_00000000_00100000

    /** 假名选词 */
    const val WORD_REVIEW_TYPE_KANA_XUANCI = 0b00000000_00000000_00000000_01000000

    /** 语音选义 */
    const val WORD_REVIEW_TYPE_VOICE_XUANYI = 0b00000000_00000000_00000000_10000000

    /** 假名拼写 */
    const val WORD_REVIEW_TYPE_KANA_SPELL = 0b00000000_00000000_00000001_00000000

    /** 语音手写 */
    const val WORD_REVIEW_TYPE_VOICE_HWR = 0b00000000_00000000_00000010_00000000

    /** 语音输入 */
    const val WORD_REVIEW_TYPE_VOICE_INPUT = 0b00000000_00000000_00000100_00000000

    /** 假名手写 */
    const val WORD_REVIEW_TYPE_KANA_HWR = 0b00000000_00000000_00001000_00000000

    /** 单词检测 */
    const val WORD_REVIEW_TYPE_WORD_CHECK = 0b00000000_00000000_00010000_00000000

    /** 出错单词 */
    const val WORD_REVIEW_TYPE_WORD_ERROR = 0b00000000_00000000_00100000_00000000

    /** 日历 */
    const val WORD_REVIEW_TYPE_CALENDAR = 0b00000000_00000000_01000000_00000000
  }

  /**
   * Dictionary entry attached at runtime and null until set. Because it is declared in the class
   * body, it is left out of the data class's equals, hashCode, toString and copy.
   */
  var dWord: DWord? = null

  /**
   * Also a body property, so it starts false and is not carried over by copy.
   */
  var showInter = false
}
