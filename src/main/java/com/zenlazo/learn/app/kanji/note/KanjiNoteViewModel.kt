package com.zenlazo.learn.app.kanji.note

import androidx.lifecycle.MutableLiveData
import app.result.Result2
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request

/** The user's kanji notes. */
class KanjiNoteViewModel : BaseViewModel() {

    val notesLiveData = MutableLiveData<Result2<ArrayList<KanjiSearch>>>()

    /** Loads the notes (the server answers them all at once). */
    fun loadData(isRefresh: Boolean) {
        request({ apiService().listKanjiNotes(AccountHelper.currentUserId(), mapOf()) }, notesLiveData)
    }
}
