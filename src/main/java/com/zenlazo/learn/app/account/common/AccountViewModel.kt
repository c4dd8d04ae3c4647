package com.zenlazo.learn.app.account.common

import androidx.lifecycle.MutableLiveData
import app.result.Result2
import app.util.AppUtils
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.network.ApiResponse
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import java.io.File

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

    /** Reads the logged-in account again from the server (its membership may have changed) and keeps it, unless it was logged out meanwhile. */
    fun refreshAccount() = AccountHelper.getUserId().let { userId ->
        request({ apiService().getUserInfo(userId, mapOf()) }, loginData, { AccountHelper.getUserId() == userId && keep(it) })
    }

    fun refresh() = refreshAccount()

    fun refreshUserInfo() = refreshAccount()

    /** Binds a third-party platform's sign-in to the logged-in account. */
    fun thirdBind(auth: ThirdUserAuth) = request({ apiService().bindUser(AccountHelper.getUserId(), auth.toMap()) }, loginData, keep)

    /** Unbinds the platform ("weixin", "weibo", "qq") from the logged-in account. */
    fun thirdUnbind(snsLoginType: String) =
        request({ apiService().unbindUser(AccountHelper.getUserId(), mapOf("snsLoginType" to snsLoginType)) }, loginData, keep)

    /** Uploads the picked head picture to the file store under the server's signature, then reads the account again. */
    fun uploadAvatar(file: File) = request({
        val sign = apiService().getUploadSignature(AccountHelper.getUserId(), file.name)
        val upload = sign.data?.takeIf { sign.isSuccess }?.let { AppUtils.uploadToCos(it, file) }
        when {
            upload == null -> ApiResponse(sign.code, sign.msg)
            upload.code != 0 -> ApiResponse(upload.code, upload.msg ?: "头像上传失败")
            else -> apiService().getUserInfo(AccountHelper.getUserId(), mapOf())
        }
    }, loginData, keep, "正在上传……")

    fun sendSmsCode(phone: String) = request({ apiService().sendFastPhoneVerifyCode(mapOf("phone" to phone)) }, sendSmsResult)

    /** Logs in with the phone number and the code the server sent to it. */
    fun loginByPhone(phone: String, code: String) =
        request({ apiService().loginFastPhone(mapOf("phone" to phone, "code" to code)) }, loginData, keep, "正在登录……")

    fun loginByThird(auth: ThirdUserAuth) = request({ apiService().loginThirdParty(auth.toMap()) }, loginData, keep, "正在登录……")

    fun loginWithThird(auth: ThirdUserAuth) = loginByThird(auth)

    /** Logs in with the email and the password the server holds for it. */
    fun loginByEmail(email: String, password: String) =
        request({ apiService().loginWithPassword(mapOf("email" to email, "password" to password)) }, loginData, keep, "正在登录……")

    /** Registers a new account under the email and logs in with it. */
    fun registerByEmail(email: String, password: String, nickname: String) = request({
        apiService().registerWithEmail(mapOf("username" to email, "email" to email, "password" to password, "nickname" to nickname, "loginType" to "email"))
    }, loginData, keep, "正在注册……")

    /** Sends the password reset code to the phone number or the email. */
    fun sendPasswordCode(account: String, byPhone: Boolean) = request({
        if (byPhone) apiService().sendPhonePasswordVerifyCode(mapOf("phone" to account))
        else apiService().sendEmailPasswordVerifyCode(mapOf("email" to account))
    }, sendSmsResult)

    /** Sets a new password with the code sent to the phone number or the email, and logs in. */
    fun resetPassword(account: String, byPhone: Boolean, code: String, password: String) = request({
        if (byPhone) apiService().resetPhonePassword(mapOf("phone" to account, "verifyCode" to code, "password" to password))
        else apiService().resetEmailPassword(mapOf("email" to account, "verifyCode" to code, "password" to password))
    }, loginData, keep, "正在提交……")

    fun updateNickname(nickname: String) =
        request({ apiService().updateNickname(AccountHelper.getUserId(), mapOf("nickname" to nickname)) }, loginData, keep, "正在修改昵称……")

    fun sendEmailUpdateCode(email: String) =
        request({ apiService().sendEmailUpdateVerifyCode(AccountHelper.getUserId(), mapOf("email" to email)) }, sendSmsResult)

    fun updateEmail(email: String, code: String) =
        request({ apiService().updateEmail(AccountHelper.getUserId(), mapOf("email" to email, "verifyCode" to code)) }, loginData, keep)

    fun sendPhoneUpdateCode(phone: String) =
        request({ apiService().sendPhoneUpdateVerifyCode(AccountHelper.getUserId(), mapOf("phone" to phone)) }, sendSmsResult)

    fun updatePhone(phone: String, code: String) =
        request({ apiService().updatePhone(AccountHelper.getUserId(), mapOf("phone" to phone, "verifyCode" to code)) }, loginData, keep)

    /** Binds the phone number (with the code sent to it) and a password to the account. */
    fun bindPhone(phone: String, code: String, password: String) = request({
        apiService().bindUser(AccountHelper.getUserId(), mapOf("phone" to phone, "verifyCode" to code, "password" to password))
    }, loginData, keep)

    /** The account after a friend's invite code was taken; a refused code arrives as an Error. */
    val inviteResult = MutableLiveData<Result2<UserInfo>>()

    /** Submits a friend's invite code; the server takes one per account. */
    fun submitInviteCode(code: String) =
        request({ apiService().getInvitedFriends(AccountHelper.getUserId(), mapOf("inviteCode" to code)) }, inviteResult, keep)

    fun logoff() = request({ apiService().logoff(AccountHelper.getUserId()) }, logoffResult)
}
