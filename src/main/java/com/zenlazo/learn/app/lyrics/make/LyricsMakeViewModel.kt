package com.zenlazo.learn.app.lyrics.make

import androidx.lifecycle.MutableLiveData
import app.result.Result2
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.lyrics.common.Lyrics
import com.zenlazo.learn.app.lyrics.common.LyricsSingle
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request

/** One of the user's own songs ([lyricsId], "" for a new one): read to edit, saved with its lines. */
class LyricsMakeViewModel : BaseViewModel() {

    var lyricsId = ""

    val lines = ArrayList<LyricsSingle>()

    val lyricsResult = MutableLiveData<Result2<Lyrics>>()

    val saveResult = MutableLiveData<Result2<Lyrics>>()

    fun load() = request({ apiService().getVipUserLyrics(lyricsId, AccountHelper.currentUserId()) }, lyricsResult)

    /** Saves the song's credits and its lines (one a line: text, kana and translation, tab-separated). */
    fun save(name: String, artist: String, lyricist: String, composer: String, songUrl: String) {
        val body = hashMapOf(
            "lyricsId" to lyricsId, "name" to name, "artist" to artist, "lyricist" to lyricist, "composer" to composer,
            "songUrl" to songUrl,
            "lines" to lines.joinToString("\n") { listOf(it.content, it.kana, it.translation ?: "").joinToString("\t") { part -> part.replace('\t', ' ').replace('\n', ' ') } },
        )
        request({ apiService().updateUserLyrics(AccountHelper.currentUserId(), body) }, {
            lyricsId = it.objectId
            saveResult.value = Result2.Success(it)
        }, { saveResult.value = Result2.Error(it) })
    }
}
