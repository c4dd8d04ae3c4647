package com.zenlazo.learn.app.account.common

import androidx.lifecycle.MutableLiveData
import app.result.Result2
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request

/** The account screens' view model: the logged-in account as the server holds it. */
class AccountViewModel : BaseViewModel() {

    /** The account after each load; a refused one (e.g. an expired login) arrives as an Error. */
    val loginData = MutableLiveData<Result2<UserInfo>>()

    /** [loginData] under the name the login and mine screens read. */
    val loginResult get() = loginData

    /** Whether the server sent the login code. */
    val sendSmsResult = MutableLiveData<Result2<BooleanInfo>>()

    val logoffResult = MutableLiveData<Result2<Any>>()

    /** Keeps the account the server answered with, and tells the screens. */
    private val keep: suspend (UserInfo?) -> Boolean = {
        AccountHelper.currentUser = it
        appViewModel.userInfoEvent.value = it
        true
    }

    /** Reads the logged-in account again from the server (its membership may have changed) and keeps it. */
    fun refreshAccount() = request({ apiService().getUserInfo(AccountHelper.getUserId(), mapOf()) }, loginData, keep)

    fun refresh() = refreshAccount()

    fun sendSmsCode(phone: String) = request({ apiService().sendFastPhoneVerifyCode(mapOf("phone" to phone)) }, sendSmsResult)

    /** Logs in with the phone number and the code the server sent to it. */
    fun loginByPhone(phone: String, code: String) =
        request({ apiService().loginFastPhone(mapOf("phone" to phone, "code" to code)) }, loginData, keep, "正在登录……")

    fun loginByThird(auth: ThirdUserAuth) = request({ apiService().loginThirdParty(auth.toMap()) }, loginData, keep, "正在登录……")

    fun loginWithThird(auth: ThirdUserAuth) = loginByThird(auth)

    fun logoff() = request({ apiService().logoff(AccountHelper.getUserId()) }, logoffResult)
}
