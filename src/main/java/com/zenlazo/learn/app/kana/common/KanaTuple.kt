/*
 * Carries one snapshot of kana study state as a single value: three Boolean flags, three Int
 * counts, the full kana list, several status lists, and a pair of lists per practice mode whose
 * names end in TotalReviewList and ReviewList. It holds no logic, so the values must come from
 * whoever builds it, and its only link to other code is the Kana element type.
 */
package com.zenlazo.learn.app.kana.common

import java.io.Serializable

/**
 * As a data class, equals, hashCode and toString cover every constructor property, and copy()
 * swaps single fields. Java serialization of an instance succeeds only if every Kana and every
 * list's runtime class is also Serializable; otherwise it throws NotSerializableException. Only
 * errorList is typed MutableList, so its contents can change after construction, which also
 * changes the equals and hashCode results.
 */
data class KanaTuple(
    val isSuccess: Boolean,
    val isComplete: Boolean,
    val isTodayComplete: Boolean,
    val allKanaList: List<Kana>,
    val totalRecitedNum: Int,
    val todayRecitedNum: Int,
    val todayReviewedNum: Int,
    val learnedList: List<Kana>,
    val notLearnList: List<Kana>,
    val easyList: List<Kana>,
    val collectList: List<Kana>,
    val errorList: MutableList<Kana>,
    val todayReciteList: List<Kana>,
    val todayReviewList: List<Kana>,

    val memoryCardTotalReviewList: List<Kana>,
    val memoryCardReviewList: List<Kana>,
    val quickVoiceTotalReviewList: List<Kana>,
    val quickVoiceReviewList: List<Kana>,
    val multiTestTotalReviewList: List<Kana>,
    val multiTestReviewList: List<Kana>,

    val voiceChoiceHiraTotalReviewList: List<Kana>,
    val voiceChoiceHiraReviewList: List<Kana>,
    val voiceChoiceKataTotalReviewList: List<Kana>,
    val voiceChoiceKataReviewList: List<Kana>,
    val voiceChoiceRomajiTotalReviewList: List<Kana>,
    val voiceChoiceRomajiReviewList: List<Kana>,

    val hiraChoiceVoiceTotalReviewList: List<Kana>,
    val hiraChoiceVoiceReviewList: List<Kana>,
    val kataChoiceVoiceTotalReviewList: List<Kana>,
    val kataChoiceVoiceReviewList: List<Kana>,
    val romajiChoiceVoiceTotalReviewList: List<Kana>,
    val romajiChoiceVoiceReviewList: List<Kana>,

    val hiraChoiceKataTotalReviewList: List<Kana>,
    val hiraChoiceKataReviewList: List<Kana>,
    val hiraChoiceRomajiTotalReviewList: List<Kana>,
    val hiraChoiceRomajiReviewList: List<Kana>,

    val kataChoiceHiraTotalReviewList: List<Kana>,
    val kataChoiceHiraReviewList: List<Kana>,
    val kataChoiceRomajiTotalReviewList: List<Kana>,
    val kataChoiceRomajiReviewList: List<Kana>,

    val romajiChoiceHiraTotalReviewList: List<Kana>,
    val romajiChoiceHiraReviewList: List<Kana>,
    val romajiChoiceKataTotalReviewList: List<Kana>,
    val romajiChoiceKataReviewList: List<Kana>,

    val voiceHwrHiraTotalReviewList: List<Kana>,
    val voiceHwrHiraReviewList: List<Kana>,

    val voiceHwrKataTotalReviewList: List<Kana>,
    val voiceHwrKataReviewList: List<Kana>,

    val hiraHwrKataTotalReviewList: List<Kana>,
    val hiraHwrKataReviewList: List<Kana>,

    val kataHwrHiraTotalReviewList: List<Kana>,
    val kataHwrHiraReviewList: List<Kana>,

    val romajiHwrHiraTotalReviewList: List<Kana>,
    val romajiHwrHiraReviewList: List<Kana>,

    val romajiHwrKataTotalReviewList: List<Kana>,
    val romajiHwrKataReviewList: List<Kana>
): Serializable
