package com.zenlazo.learn.app.listening

import androidx.lifecycle.MutableLiveData
import app.result.Result2
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.listening.common.ListeningDetail
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request

/** One listening article, by the id the detail screen opens with; the server gives it to members only. */
class ListeningViewModel : BaseViewModel() {
    var listeningId = ""

    val detailResult = MutableLiveData<Result2<ListeningDetail>>()

    fun loadDetail() = request({ apiService().getListeningArticle(listeningId, AccountHelper.currentUserId()) }, detailResult)
}
