package com.zenlazo.learn.app.word.plan.wordbook.common

import androidx.lifecycle.MutableLiveData
import app.result.Result2
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request

/** The wordbooks' categories, from the server. */
class WordbookViewModel : BaseViewModel() {
    val wordbook = MutableLiveData<Result2<ArrayList<WordbookCategory>>>()

    fun getWordbookList() {
        request({ apiService().getWordbookCategories() }, wordbook)
    }
}
