package com.zenlazo.learn.app.dict.collect.book

import androidx.lifecycle.MutableLiveData
import app.result.Result2
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request

/** The list of the user's collect books as the book screen shows it. */
class DictUserBookState(
    val isSuccess: Boolean,
    val data: ArrayList<DUserBook> = arrayListOf(),
    val error: String = "",
) {
    val isEmpty: Boolean get() = isSuccess && data.isEmpty()
}

/** The user's collect books: loaded from the server, renamed and deleted there. */
class DictUserBookViewModel : BaseViewModel() {

    val bookDataState = MutableLiveData<DictUserBookState>()

    /** A book the server deleted, or the failure. */
    val bookResult = MutableLiveData<Result2<DUserBook>>()

    fun refresh() {
        request(
            block = { apiService().findWordbooks(AccountHelper.getUserId()) },
            success = { bookDataState.value = DictUserBookState(true, it ?: arrayListOf()) },
            error = { bookDataState.value = DictUserBookState(false, error = it.errorMsg) }
        )
    }

    /** Deletes the book on the server; the list reloads after a success. */
    fun delete(book: DUserBook) {
        request(
            block = { apiService().deleteWordbook(AccountHelper.getUserId(), hashMapOf("wordbookId" to book.objectId)) },
            success = {
                bookResult.value = Result2.Success(book)
                refresh()
            },
            error = { bookResult.value = Result2.Error(it) }
        )
    }

    /** Renames the book on the server, or makes a new one without [book]; the book comes back in [bookResult]. */
    fun update(book: DUserBook?, name: String) {
        request(
            block = {
                if (book == null) apiService().addWordbook(AccountHelper.getUserId(), hashMapOf("name" to name))
                else apiService().updateWordbook(AccountHelper.getUserId(), hashMapOf("wordbookId" to book.objectId, "name" to name))
            },
            success = { bookResult.value = Result2.Success(it) },
            error = { bookResult.value = Result2.Error(it) }
        )
    }
}
