/*
 * Displays the current user's profile and routes each row to its editing screen or a confirm
 * dialog. Profile data reaches the views only through updateUserInfo. That method is called once
 * from initView with the value already cached in appViewModel.userInfoLiveData, and again by the
 * observer registered in createObserver whenever that value changes. initListener asks the
 * fragment's AccountViewModel to refresh the profile. Third-party bind and unbind requests also go
 * through that view model, and errors on its loginData are reported by toast.
 */
package com.zenlazo.learn.app.account.info

import android.os.Bundle
import android.text.TextUtils
import androidx.navigation.fragment.findNavController
import coil.load
import com.afollestad.materialdialogs.utils.AppHelpers
import com.google.android.material.internal.SharedCallback
import com.zenlazo.learn.R
import com.zenlazo.learn.app.CallbackObserver as CallbackObserverAdapter
import com.zenlazo.learn.app.CallbackObserver as FunctionObserver
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.account.common.UserInfo
import com.zenlazo.learn.app.common.ext.runIfMember
import com.zenlazo.learn.app.common.ext.showToast as showActivityToast
import com.zenlazo.learn.app.common.ext.showMessage as showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.ext.showFragmentToast as showToast
import com.zenlazo.learn.app.common.ext.setNavigationClick as setNavigationListener
import com.zenlazo.learn.app.common.share.ShareCallback
import com.zenlazo.learn.app.common.share.toThirdUserAuth
import com.zenlazo.learn.common.base.getAppContext
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.put as putBoolean
import com.zenlazo.learn.databinding.FragmentUserInfoBinding
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import bugtrack.BugTrackHolder
import app.util.AppUtils
import image.setGlideUserHead as loadRoundImage
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import transform.UserIconTransformation as ImageTransform
import clipboard.ClipboardHelper
import app.base.BaseLoadingFragment

class UserInfoFragment : BaseLoadingFragment<AccountViewModel, FragmentUserInfoBinding>() {

    /**
     * 跳转到手机号绑定或更换页面
     */
    private fun showPhoneBindDialog(fragment: UserInfoFragment) {
        // Both branches use the same navigation options and differ only in destination: when
        // AccountHelper.isLoggedIn() is true the change-phone screen opens, otherwise the
        // bind-phone screen.
        if (AccountHelper.isLoggedIn()) {
            AppHelpers.navigate(fragment.findNavController(), R.id.action_userInfoFragment_to_phoneChangeFragment, null, 6)
        } else {
            AppHelpers.navigate(fragment.findNavController(), R.id.action_userInfoFragment_to_phoneBindFragment, null, 6)
        }
    }

    override fun createObserver(){
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and a
        // recreated view registers a fresh one.
        appViewModel.userInfoLiveData.observe(viewLifecycleOwner, CallbackObserverAdapter({
            LogUtil.debug("UserInfoFragment createObserver 收到用户信息")
            updateUserInfo(it)
        }, 2))
        viewModel.loginData.observe(viewLifecycleOwner, FunctionObserver({
            LogUtil.debug("UserInfoFragment loginData 收到消息")
            // The success lambda only logs. The error lambda shows the error message and passes
            // the fragment and error to BugTrackHolder.handleAccountExit.
            parseState(it,{
                LogUtil.debug("UserInfoFragment loginData onSuccess")
            },{
                showToast(it.errorMsg)
                BugTrackHolder.handleAccountExit(this,it)
            })
        }, 2))
    }

    override fun initView(bundle: Bundle?) {
        setNavigationListener({ findNavController().navigateUp() }, binding.userInfoLayoutToolbar)
        binding.userInfoTxtCopy.setDebouncedClickListener {
            // Copies whatever the user ID view currently shows, which is the layout's own text
            // until updateUserInfo has run.
            ClipboardHelper.copy(binding.userInfoTxtUserId.text)
            showToast("你的用户ID已复制到剪切板")
        }
        binding.userInfoLayoutUserIcon.setDebouncedClickListener {
            // The consent flag lives in the "shared_file_config_all" preferences under
            // "key_user_icon_select_agreement" and defaults to false. Once it is true, the picker
            // opens with no dialog.
            if(this@UserInfoFragment.sp("shared_file_config_all").getBoolean("key_user_icon_select_agreement",false)){
                AppUtils.selectImage(this,true, SharedCallback(this, 2))
            }else{
                // The flag is written before the picker opens, so agreeing once suppresses this
                // dialog on every later tap. Declining stores nothing, so the dialog returns next
                // time.
                showConfirmDialogWithDefaults("修改个人头像功能需要访问你的相册，请授权我们外部存储访问权限以访问相册，是否同意授权？", positiveButtonText = "同意授权", positiveAction = {
                    this@UserInfoFragment.sp("shared_file_config_all").putBoolean("key_user_icon_select_agreement",true)
                    AppUtils.selectImage(this@UserInfoFragment,true, SharedCallback(this@UserInfoFragment, 2))
                }, negativeButtonText = "暂不修改")
            }
        }

        // 昵称
        binding.userInfoLayoutNickname.setDebouncedClickListener {
            AppHelpers.navigate(findNavController(), R.id.action_userInfoFragment_to_nicknameInputFragment, null, 6)
        }

        //会员
        binding.userInfoLayoutVip.setDebouncedClickListener {
            runIfMember(findNavController()){
                showToast("感谢支持～")
            }
        }

        // 手机号绑定
        binding.userInfoLayoutPhone.setDebouncedClickListener {
            showPhoneBindDialog(this)
        }

        // 邮箱绑定
        binding.userInfoLayoutEmail.setDebouncedClickListener {
            // Same check as showPhoneBindDialog: the email screen opens only when isLoggedIn() is
            // true. Otherwise the dialog offers the phone flow instead.
            if (AccountHelper.isLoggedIn()) {
                AppHelpers.navigate(findNavController(), R.id.action_userInfoFragment_to_emailInputFragment, null, 6)
            } else {
                showConfirmDialogWithDefaults("为了你的帐号安全，绑定或更换邮箱前，需要先绑定手机号码", positiveButtonText = "去绑定", positiveAction = {
                    showPhoneBindDialog(this)
                }, negativeButtonText = "取消")
            }
        }

        // 微信
        binding.userInfoLayoutWeixin.setDebouncedClickListener {
            // The bound check is passed as a lambda so thirdBindAction reads
            // AccountHelper.currentUser at tap time. The last argument is the tag later given to
            // thirdUnbind.
            thirdBindAction({ !TextUtils.isEmpty(AccountHelper.currentUser?.weixinId) }, SHARE_MEDIA.WEIXIN, "微信", "weixin")
        }

        // 微博
        binding.userInfoLayoutWeibo.setDebouncedClickListener {
            thirdBindAction({ !TextUtils.isEmpty(AccountHelper.currentUser?.weiboId) }, SHARE_MEDIA.SINA, "微博", "weibo")
        }

        // QQ
        binding.userInfoLayoutQq.setDebouncedClickListener {
            thirdBindAction({ !TextUtils.isEmpty(AccountHelper.currentUser?.qqId) }, SHARE_MEDIA.QQ, "QQ", "qq")
        }

        // 退出登录
        binding.userInfoLayoutLogout.setDebouncedClickListener {
            // Clears the stored user first, then pops this screen; cancelling does nothing.
            showConfirmDialogWithDefaults("是否确认退出登录？", "退出登录", positiveAction = {
                AccountHelper.clearUser()
                findNavController().navigateUp()
            }, negativeButtonText = "取消")
        }

        // 注销登录
        binding.userInfoLayoutLogoff.setDebouncedClickListener {
            AppHelpers.navigate(findNavController(), R.id.action_userInfoFragment_to_logoffFragment, null, 6)
        }

        // In the "com.zenlazo.word" package the three third-party rows are hidden, so
        // thirdBindAction cannot be reached from this screen there.
        if ("com.zenlazo.word" == getAppContext().packageName) {
            binding.userInfoLayoutWeixin.setGone()
            binding.userInfoLayoutWeibo.setGone()
            binding.userInfoLayoutQq.setGone()
        }

        // Fills the views at once from any cached value. With none, they keep their layout
        // defaults until the observer delivers one.
        appViewModel.userInfoLiveData.value?.let {
            LogUtil.debug("UserInfoFragment initView 收到用户信息")
            updateUserInfo(it)
        }
    }

    override fun initListener() {
        viewModel.refreshUserInfo()
    }

    fun updateUserInfo(info: UserInfo?) {
        // A null info leaves every view unchanged. ID, avatar, nickname, email and phone come from
        // info, while the membership, email-label and third-party labels read
        // AccountHelper.currentUser.
        info?.let {
            //用户ID
            binding.userInfoTxtUserId.text = it.objectId

            //用户头像
            val userIcon = it.userIcon?:it.thirdUserIcon
            // The elvis falls back to thirdUserIcon only when userIcon is null. An empty userIcon
            // "" is still chosen and lands here, showing the placeholder.
            if(userIcon.isNullOrEmpty()) {
                binding.userInfoImgUserIcon.load(R.drawable.icon_head_image_loading)
            }else{
                binding.userInfoImgUserIcon.loadRoundImage(userIcon,30,30, ImageTransform())
            }

            //昵称
            binding.userInfoTxtNickname.text = it.nickname ?: "设置"

            //会员
            binding.userInfoTxtVip.text = when {
                // Branches are tested in order, so a forever member gets this label whatever
                // vipState holds.
                AccountHelper.isForeverMember() -> "永久会员"
                // Times are multiplied by 1000 before formatting, e.g. 1500 becomes 1500000. A
                // null time becomes 0.
                AccountHelper.currentUser?.vipState == 2 -> {
                    "${util.StudyClock.formatTime((AccountHelper.currentUser?.vipStartTime ?: 0L).times(1000L))}至${util.StudyClock.formatTime((AccountHelper.currentUser?.vipEndTime ?: 0L).times(1000L))}"
                }
                // Any other state, including a null current user, falls to the non-member label.
                AccountHelper.currentUser?.vipState == 3 -> {
                    "VIP会员已过期"
                }
                else -> "非VIP会员"
            }

            //绑定邮箱
            binding.userInfoTxtEmail.text = it.email
            binding.userInfoTxtEmailVerify.text = if (TextUtils.isEmpty(AccountHelper.currentUser?.email)) "绑定" else "更换"

            //绑定手机
            if (AccountHelper.isLoggedIn()) {
                // Masks the middle four digits of an 11-digit run, so "13812345678" becomes
                // "138****5678". Text with no such run is unchanged, and a null number leaves the
                // view empty.
                binding.userInfoTxtPhone.text = it.mobilePhoneNumber?.replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "$1****$2")
                binding.userInfoTxtPhoneVerify.text = "更换"
            } else {
                // When not logged in, the phone text is cleared even if info carries a number.
                binding.userInfoTxtPhone.text = ""
                binding.userInfoTxtPhoneVerify.text ="绑定"
            }

            //绑定微信
            binding.userInfoTxtWeixin.text = if (TextUtils.isEmpty(AccountHelper.currentUser?.weixinId)) "绑定" else "解绑"
            //绑定微博
            binding.userInfoTxtWeibo.text = if (TextUtils.isEmpty(AccountHelper.currentUser?.weiboId)) "绑定" else "解绑"
            //绑定QQ
            binding.userInfoTxtQq.text = if (TextUtils.isEmpty(AccountHelper.currentUser?.qqId)) "绑定" else "解绑"
        }
    }

    /**
     * 第三方绑定行为
     * @param hasBind 是否已绑定
     * @param media 具体第三方平台
     * @param sourceName 第三方平台名称
     * @param snsLoginType 平台标记
     */
    private fun thirdBindAction(
        hasBind: () -> Boolean,
        media: SHARE_MEDIA,
        sourceName: String,
        snsLoginType: String
    ) {
        // For "QQ" with nothing bound, bindText is "绑定QQ". It is reused in both dialogs below.
        val bindText = if (hasBind()) "解绑$sourceName" else "绑定$sourceName"
        // Binding and unbinding are both blocked while isLoggedIn() is false. The dialog leads to
        // the bind-phone screen, and the return skips everything after it.
        if (!AccountHelper.isLoggedIn()) {
            showConfirmDialogWithDefaults(
                "为了你的帐号安全，$bindText" + "前需要绑定手机号",
                positiveButtonText = "去绑定",
                positiveAction = {
                    AppHelpers.navigate(findNavController(), R.id.action_userInfoFragment_to_phoneBindFragment, null, 6)
                },
                negativeButtonText = "取消"
            )
            return
        }

        // hasBind() runs again here and in the else-if, so each branch reflects the user state at
        // that moment.
        if (!hasBind()) {
            val applicationContext = requireActivity()
            // Asks for platform user info only when that platform's client is installed; otherwise
            // only a toast appears.
            if (UMShareAPI.get(applicationContext).isInstall(applicationContext, media)) {
                // On success, toThirdUserAuth turns the platform and data into an auth object for
                // viewModel.thirdBind. Error and cancel just toast.
                val callback = ShareCallback(
                    error = { showToast( "绑定失败了") },
                    success = { plat, data ->
                        val info= toThirdUserAuth(plat, data)
                        viewModel.thirdBind(info)
                    },
                    cancel = { showToast( "绑定取消了") }
                )
                UMShareAPI.get(applicationContext.applicationContext).getPlatformInfo(applicationContext, media, callback)
            } else {
                applicationContext.showActivityToast("未安装第三方登录客户端")
            }
        } else if (hasBind()) {
            // Only the positive button unbinds, passing the platform tag such as "weixin" to
            // thirdUnbind.
            showConfirmDialogWithDefaults(
                "${bindText}后，如果用该${sourceName}重新登录将是一个新帐号，请谨慎进行解绑操作",
                positiveButtonText = "解绑",
                positiveAction = { viewModel.thirdUnbind(snsLoginType) },
                negativeButtonText = "取消"
            )
        }
    }

}
