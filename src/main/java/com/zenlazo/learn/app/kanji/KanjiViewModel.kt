/*
 * Holds a LiveData for kanji results and the current kanji. kanjiDaily returns a suspend lambda,
 * so the daily-kanji request runs only when the caller invokes it.
 */
package com.zenlazo.learn.app.kanji

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.kanji.common.Kanji
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import app.result.Result2 as ResultState

/**
 * 功能：汉字逻辑
 */
class KanjiViewModel : BaseViewModel() {

    val kanjiResult = MutableLiveData<ResultState<Kanji>>()

    var currentKanji : Kanji? = null

    /**
     * 获取每日汉字的请求
     */
    fun kanjiDaily(level: Int) = suspend { apiService().getDailyKanji(level) }

}
