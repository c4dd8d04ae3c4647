/*
 * Bundles one word-learning plan's state into a single value: status flags, the plan's identity
 * and progress counters, and its word lists grouped for today's study, each review mode, the
 * calendar and error review. Each review mode pairs a read-only total list with a mutable list
 * that holders can change in place. Being Serializable, the whole bundle can be written out or
 * passed on as one object.
 */
package com.zenlazo.learn.app.word.common

import java.io.Serializable

/**
 * No init block checks these values, so the flags and counters are not tied to the list sizes.
 * copy() is shallow, so a copy shares the same MutableList instances and edits made through one
 * show in the other. Java serialization succeeds only if WordSelect, Word and the runtime list
 * classes are serializable. The generated equals and hashCode compare the contents of every list.
 */
data class WordTuple(
    val isSuccess: Boolean,
    val isEmpty: Boolean,
    val isComplete: Boolean,
    val isTodayComplete: Boolean,
    val selectWordList: List<WordSelect>,
    val planId: String,
    val name: String,
    val cover: String,
    val totalNum: Int,
    val currentDailyNum: Int,
    val currentDays: Int,
    val totalRecitedNum: Int,
    val todayRecitedNum: Int,
    val todayReviewedNum: Int,
    
    val needSyncList: List<Word>,
    val learnedList: MutableList<Word>,
    val notLearnList: MutableList<Word>,
    val easyList: MutableList<Word>,
    val collectList: List<Word>,
    val errorList: MutableList<Word>,
    
    // Today
    val todayReciteList: List<Word>,
    val todayReviewList: List<Word>,
    
    // Memory Card
    val memoryCardTotalReviewList: List<Word>,
    val memoryCardReviewList: MutableList<Word>,
    
    // Quick Voice
    val quickVoiceTotalReviewList: List<Word>,
    val quickVoiceReviewList: MutableList<Word>,
    
    val multiTestTotalReviewList: List<Word>,
    val multiTestReviewList: MutableList<Word>,
    
    val kanaXuanyiTotalReviewList: List<Word>,
    val kanaXuanyiReviewList: MutableList<Word>,
    
    val yixuanKanaTotalReviewList: List<Word>,
    val yixuanKanaReviewList: MutableList<Word>,
    
    val cixuanKanaTotalReviewList: List<Word>,
    val cixuanKanaReviewList: MutableList<Word>,
    
    val kanaXuanciTotalReviewList: List<Word>,
    val kanaXuanciReviewList: MutableList<Word>,
    
    val voiceXuanyiTotalReviewList: List<Word>,
    val voiceXuanyiReviewList: MutableList<Word>,
    
    val kanaSpellTotalReviewList: List<Word>,
    val kanaSpellReviewList: MutableList<Word>,
    
    val voiceHwrTotalReviewList: List<Word>,
    val voiceHwrReviewList: MutableList<Word>,
    
    val voiceInputTotalReviewList: List<Word>,
    val voiceInputReviewList: MutableList<Word>,
    
    val kanaHwrTotalReviewList: List<Word>,
    val kanaHwrReviewList: MutableList<Word>,
    
    val wordCheckTotalReviewList: List<Word>,
    val wordCheckReviewList: MutableList<Word>,
    
    // Calendar
    val calendarWordList: MutableList<Word>,
    val calendarReviewList: MutableList<Word>,
    
    val errorReviewList: MutableList<Word>,
) : Serializable
