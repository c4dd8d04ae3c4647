/*
 * Loads the example books for the signed-in user's id and puts the outcome, the list or an error,
 * into books.
 */
package com.zenlazo.learn.app.dict.example.book

import androidx.lifecycle.MutableLiveData
import app.result.Result2
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.dict.common.DExampleUserBook
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest

/** The user's example books. */
class DictExampleUserBookViewModel : BaseViewModel() {

    /**
     * Observed by DictExampleUserBookFragment; each loadBooks call posts a new result here.
     */
    val books = MutableLiveData<Result2<ArrayList<DExampleUserBook>>>()

    fun loadBooks() {
        launchRequest({ getApiService().findWordExampleBooks(AccountHelper.getUserId()) }, books)
    }
}
