package com.zenlazo.learn.app.lyrics.detail

import androidx.lifecycle.MutableLiveData
import app.result.Result2
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.lyrics.common.Lyrics
import com.zenlazo.learn.app.lyrics.setting.LyricsDisplaySettings
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request

/**
 * One song's lyrics ([lyricsId]) for members: a song of the library ([type] 0) or one of the user's
 * own (1); adding a song to the user's songs, asking for its translation.
 */
class LyricsDetailViewModel : BaseViewModel() {

    var lyricsId = ""

    var type = 0

    var lyrics: Lyrics? = null

    /** The settings the lines take when they come. */
    var displaySettings: LyricsDisplaySettings? = LyricsDisplaySettings.load()

    val lyricsResult = MutableLiveData<Result2<Lyrics>>()

    val addResult = MutableLiveData<Result2<Any>>()

    fun loadLyrics() {
        val userId = AccountHelper.currentUserId()
        request({ if (type == 0) apiService().getVipLyrics(lyricsId, userId) else apiService().getVipUserLyrics(lyricsId, userId) }, lyricsResult)
    }

    fun addLyricsToUser() {
        request({ apiService().addLyricsToUser(lyricsId, AccountHelper.currentUserId()) }, addResult)
    }

    /** The lines again, each with its translation. */
    fun lyricsTranslate() {
        request({ apiService().getLyricsTranslation(lyricsId, AccountHelper.currentUserId()) }, lyricsResult)
    }
}
