package com.zenlazo.learn.app.kanji.detail

import androidx.lifecycle.MutableLiveData
import app.result.Result2
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.dict.common.OpResult
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.kanji.common.Kanji
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request

/** One kanji of the detail: loaded for the search row it opens with, collected and its note deleted. */
class KanjiDetailViewModel : BaseViewModel() {

    var search: KanjiSearch? = null

    val kanjiLiveData = MutableLiveData<Result2<Kanji>>()

    /** The kanji with its new collect count (or the failure). */
    val collectLiveData = MutableLiveData<Result2<Kanji>>()

    /** The kanji whose note was deleted. */
    val noteDeleteLiveData = MutableLiveData<Result2<Kanji>>()

    /** The kanji through the members' route for a member, the free route otherwise. */
    fun loadKanji() {
        val kanji = search?.kanji ?: return
        val userId = AccountHelper.currentUserId()
        request({
            if (AccountHelper.isMember()) apiService().findKanjiByCharacter(userId, kanji)
            else apiService().findKanjiByCharacterFree(userId, kanji)
        }, kanjiLiveData)
    }

    /** Collects the kanji into the default book. */
    fun kanjiCollect(kanji: Kanji) = request({
        apiService().addDefaultKanjiCollectState(AccountHelper.currentUserId(), mapOf("kanjiId" to kanji.objectId))
    }, collectLiveData)

    /** Takes the kanji out of the default book. */
    fun deleteKanjiCollect(kanji: Kanji) = request({
        apiService().deleteDefaultKanjiCollectState(AccountHelper.currentUserId(), mapOf("kanjiId" to kanji.objectId))
    }, collectLiveData)

    /** Saves the note of the kanji [kanjiId]; the app's note event tells every screen. */
    fun saveKanjiNote(kanjiId: String, note: String) = request({
        apiService().addKanjiNote(AccountHelper.currentUserId(), mapOf("kanjiId" to kanjiId, "note" to note))
    }, { _: Any? -> appViewModel.noteEvent.value = OpResult(kanjiId, note) },
        { appViewModel.noteEvent.value = OpResult(false, kanjiId, note, it.errorMsg) })

    /** A report sent (or the failure). */
    val reportLiveData = MutableLiveData<Result2<Any?>>()

    /** Sends the user's report of an error in the kanji [kanjiId]. */
    fun reportKanjiError(kanjiId: String, content: String) = request({
        apiService().addKanjiErrorReport(AccountHelper.currentUserId(), mapOf("kanjiId" to kanjiId, "content" to content))
    }, { _: Any? -> reportLiveData.value = Result2.Success(null) }, { reportLiveData.value = Result2.Error(it) })

    fun deleteKanjiNote(kanji: Kanji) = request({
        apiService().deleteKanjiNote(AccountHelper.currentUserId(), mapOf("kanjiId" to kanji.objectId))
    }, { _: Any? -> noteDeleteLiveData.value = Result2.Success(kanji) }, { noteDeleteLiveData.value = Result2.Error(it) })
}
