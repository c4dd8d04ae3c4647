/*
 * Shows the quick-login screen with phone login and three third-party logins, and closes itself
 * when a login result arrives. A third-party button first records its label in loginTypeName. Then
 * doOauthVerify checks the privacy box and whether the client is installed before asking
 * UMShareAPI for platform info. On success, the auth converted by toAuth goes to
 * viewModel.loginByThird, whose result arrives through loginData in createObserver. That observer
 * saves the label to shared preferences, where initView reads it on the next visit.
 */
package com.zenlazo.learn.app.account.login

import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import app.result.Result2
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import app.ui2.setVisible
import app.ui2.shake
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.account.common.UserInfo
import com.zenlazo.learn.app.common.ext.setNavigationClick as setBackClickListener
import com.zenlazo.learn.app.common.ext.setClickableLink
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.common.share.ShareCallback
import com.zenlazo.learn.app.common.share.toAuth
import com.zenlazo.learn.app.CallbackObserver
import com.zenlazo.learn.common.base.app
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.common.ext.put
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentFastLoginBinding
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

class FastLoginFragment : BaseLoadingFragment<AccountViewModel, FragmentFastLoginBinding>() {

    /**
     * Label of the last third-party button tapped. It stays empty until one is tapped, and phone
     * login never changes it.
     */
    @JvmField
    var loginTypeName = ""

    override fun createObserver() {
        viewModel.run {
            // Tied to viewLifecycleOwner, so results stop arriving once the view is destroyed.
            loginData.observe(viewLifecycleOwner, CallbackObserver({ result: Result2<UserInfo> ->
                LogUtil.log("FastLoginFragment loginData 收到消息")
                // The label is saved before the result is checked, so a failed login also becomes
                // the remembered method. An empty label is saved as an empty string, which
                // initView ignores.
                sp("shared_file_config_all").put("key_last_login_type", loginTypeName)
                // The first block pops this screen. The second shows the error's errorMsg as a
                // toast and leaves the user here.
                this@FastLoginFragment.handleResult(
                    result, {
                        LogUtil.log("FastLoginFragment loginData navigateUp")
                        this@FastLoginFragment.findNavController().navigateUp()
                    },{
                        showFragmentToast(it.errorMsg)
                    }
                )
            }, 3))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            setBackClickListener({ this@FastLoginFragment.findNavController().navigateUp() }, toolbar)
            setClickableLink(textPrivacy)

            buttonPhoneLogin.setDebouncedClickListener {
                this@FastLoginFragment.findNavController().navigate(R.id.fragment_phone_login, null)
            }

            // Each third-party button sets its label before authorization starts, so the label is
            // already in place when loginData reports back.
            buttonWechatLogin.setDebouncedClickListener {
                //微信登录
                loginTypeName = "微信"
                doOauthVerify(this@FastLoginFragment, SHARE_MEDIA.WEIXIN)
            }
            buttonQqLogin.setDebouncedClickListener {
                //QQ登录
                loginTypeName = "QQ"
                doOauthVerify(this@FastLoginFragment, SHARE_MEDIA.QQ)
            }
            buttonWeiboLogin.setDebouncedClickListener {
                //微博登录
                loginTypeName = "微博"
                doOauthVerify(this@FastLoginFragment, SHARE_MEDIA.SINA)
            }
            // For this package name the three third-party buttons are hidden and the phone login
            // takes this fragment's place, so back returns to where the login was opened from.
            if ("com.zenlazo.word" == app().packageName){
                buttonWechatLogin.setGone()
                buttonQqLogin.setGone()
                buttonWeiboLogin.setGone()
                this@FastLoginFragment.findNavController().navigate(R.id.fragment_phone_login, null, NavOptions.Builder().setPopUpTo(R.id.fastLoginFragment, true).build())
            }

            //上次登录方式
            val lastLoginType = sp("shared_file_config_all").getString("key_last_login_type","");
            // getString can return null. A stored label of 微信 gives the text 上次使用微信登录, while a
            // missing or empty label leaves the view's visibility as the layout set it.
            if (!lastLoginType.isNullOrEmpty()){
                textLastLoginType.setVisible()
                textLastLoginType.text = "上次使用${lastLoginType}登录"
            }
        }
    }

    companion object {
        // 第三方登录
        @JvmStatic
        fun doOauthVerify(fragment: FastLoginFragment, platform: SHARE_MEDIA){
            fragment.apply {
                // The privacy checkbox is checked first. While it is unchecked, the box shakes, a
                // toast asks for agreement and nothing else runs.
                if (! binding.checkboxPrivacy.isChecked){
                    binding.checkboxPrivacy.shake()
                    showFragmentToast("请先阅读并同意用户协议和隐私政策")
                    return
                }
                requireActivity().apply {
                    //判断是否安装第三方登录客户端
                    if (!UMShareAPI.get(this).isInstall(this, platform)) {
                        // A missing client only shows a toast, and no authorization is attempted.
                        showToast("未安装第三方登录客户端")
                    } else {
                        // Only the success callback reaches the view model. Error and cancel just
                        // show a toast, so nothing is saved and loginTypeName keeps the tapped
                        // label.
                        val shareCallback = ShareCallback(
                            error = {
                                showFragmentToast("登录失败了")
                            },
                            success = { media, data ->
                                viewModel.loginByThird(
                                    toAuth(media, data)
                                )
                            },
                            cancel = {
                                showFragmentToast("登录取消了")
                            }
                        )
                        //授权登录
                        UMShareAPI.get(applicationContext).getPlatformInfo(this, platform, shareCallback)
                    }
                }
            }
        }
    }
}
