package com.zenlazo.learn.app.account.common

import androidx.lifecycle.MutableLiveData
import app.result.Result2
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request

/** The account screens' view model: the logged-in account as the server holds it. */
class AccountViewModel : BaseViewModel() {

    /** The account after each load; a refused one (e.g. an expired login) arrives as an Error. */
    val loginData = MutableLiveData<Result2<UserInfo>>()

    /** Reads the logged-in account again from the server (its membership may have changed) and keeps it. */
    fun refreshAccount() = request({ apiService().getUserInfo(AccountHelper.getUserId(), mapOf()) }, loginData, {
        AccountHelper.currentUser = it
        true
    })
}
