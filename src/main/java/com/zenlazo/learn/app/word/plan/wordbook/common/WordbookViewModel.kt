package com.zenlazo.learn.app.word.plan.wordbook.common

import androidx.lifecycle.MutableLiveData
import app.result.Result2
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.dict.common.DWordSearch

/** The wordbooks' categories, from the server. */
class WordbookViewModel : BaseViewModel() {
    val wordbook = MutableLiveData<Result2<ArrayList<WordbookCategory>>>()

    fun getWordbookList() {
        request({ apiService().getWordbookCategories() }, wordbook)
    }

    /** The words of the wordbook [bookId], a page of 20 at a time. */
    val words = MutableLiveData<Result2<ArrayList<DWordSearch>>>()
    var bookId = ""
    var page = 0

    /** The first page again when [refresh], the next one otherwise. */
    fun loadWords(refresh: Boolean) {
        if (refresh) page = 0
        request({ apiService().findWordbookList(AccountHelper.getUserId(), hashMapOf("bookId" to bookId, "page" to page.toString(), "size" to "20")) },
            { page++; words.value = Result2.Success(it) }, { words.value = Result2.Error(it) })
    }
}
