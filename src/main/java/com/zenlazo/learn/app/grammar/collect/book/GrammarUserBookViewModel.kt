package com.zenlazo.learn.app.grammar.collect.book

import androidx.lifecycle.MutableLiveData
import app.result.Result2
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.grammar.common.GrammarUserBook
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request

/** The user's grammar books: the list, a book made or renamed. */
class GrammarUserBookViewModel : BaseViewModel() {

    val books = MutableLiveData<Result2<ArrayList<GrammarUserBook>>>()

    /** A book saved ([saveBook]): its outcome. */
    val saveResult = MutableLiveData<Result2<Any>>()

    fun loadBooks() = request({ apiService().findGrammarUserBooks(AccountHelper.currentUserId()) }, books)

    /** Makes a book named [name], or renames [book] when there is one. */
    fun saveBook(book: GrammarUserBook?, name: String) {
        val body = hashMapOf("name" to name)
        request({
            if (book == null) apiService().addGrammarUserBook(AccountHelper.currentUserId(), body)
            else apiService().editGrammarUserBook(AccountHelper.currentUserId(), body.apply { put("bookId", book.objectId) })
        }, {
            appViewModel.grammarUserBookEvent.value = it
            saveResult.value = Result2.Success(it)
        }, { saveResult.value = Result2.Error(it) })
    }
}
