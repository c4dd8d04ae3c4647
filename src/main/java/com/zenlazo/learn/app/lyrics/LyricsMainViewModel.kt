/*
 * Holds the ranking songs: load() requests getLyricsRanking and posts the result into songs, which
 * both the lyrics home and the ranking screen observe.
 */
package com.zenlazo.learn.app.lyrics

import androidx.lifecycle.MutableLiveData
import app.result.Result2
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.lyrics.common.LyricsSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request

/** The lyrics home's songs: the ranking, the most collected first. */
class LyricsMainViewModel : BaseViewModel() {

    val songs = MutableLiveData<Result2<ArrayList<LyricsSearch>>>()

    fun load() = request({ apiService().getLyricsRanking() }, songs)
}
