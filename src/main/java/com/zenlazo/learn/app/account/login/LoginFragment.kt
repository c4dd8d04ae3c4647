/*
 * Runs a phone-number and verification-code sign-in screen that can also start third-party sign-in
 * through UMShareAPI. Click handlers in initView check the input in a fixed order and then call
 * the AccountViewModel to send an SMS code or to log in. createObserver reacts to the view model's
 * result streams: it drives the send-code button's countdown and leaves the register graph when
 * login succeeds. doOauthVerify makes sure the privacy checkbox is ticked and the platform client
 * is installed before it fetches the platform's user info, which it passes to the view model.
 */
package com.zenlazo.learn.app.account.login

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.account.common.ThirdUserAuth
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.common.ext.setUnderline
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.common.share.DetailHost
import com.zenlazo.learn.app.common.share.toThirdUserAuth
import com.zenlazo.learn.common.base.getApp
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.common.ext.put as putValue
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentLoginBinding
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import java.util.regex.Pattern
import util.isValidPhone
import util.isValidVerifyCode
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import app.ui2.shake
import app.ui2.getText as textString

/**
 * The view model and view binding types come from the BaseLoadingFragment generics and are used
 * here through viewModel and binding.
 */
class LoginFragment : BaseLoadingFragment<AccountViewModel, FragmentLoginBinding>() {

    override fun createObserver() {
        viewModel.run {
            // If sending fails, the button is re-enabled and its label reset by hand, so the user
            // can ask for another code.
            sendSmsResult.observe(viewLifecycleOwner) { resultState ->
                handleResult(
                    resultState,
                    onSuccess = {
                        binding.btnSendSms.startCountDown() // 开始倒计时
                    },
                    onError = { ex ->
                        binding.btnSendSms.isEnabled = true // 恢复按钮
                        binding.btnSendSms.text = "发送验证码" // 恢复文本
                        showFragmentToast(ex.errorMsg)
                    }
                )
            }
            loginResult.observe(viewLifecycleOwner) { resultState ->
                LogUtil.debug("LoginFragment loginData 收到消息")
                // The last login type is written on each loginResult emission, before handleResult
                // looks at whether it succeeded.
                sp("shared_file_config_all")
                    .putValue("key_last_login_type", "手机号+验证码")
                // On success the whole register_graph is popped, itself included (inclusive =
                // true), so the user leaves the account flow rather than stepping back one screen.
                handleResult(
                    resultState,
                    onSuccess = {
                        LogUtil.debug("LoginFragment loginData navigateUp")
                        findNavController().popBackStack(
                            R.id.register_graph,
                            true
                        )
                    },
                    onError = { ex ->
                        showFragmentToast(ex.errorMsg)
                    }
                )
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            toolbar.setNavigationClick { findNavController().navigateUp() }

            // The checks run in order and only the first failing one shows a message, so
            // loginByPhone is called only when every check passes.
            btnLogin.setDebouncedClickListener {
                val phone = editPhone.textString()
                val code = editVerifyCode.textString()
                when {
                    phone.isEmpty() -> showFragmentToast("请输入手机号")
                    // An optional two-digit prefix with an optional plus and dash, then 1, one
                    // more digit and nine digits: both 13812345678 and +86-13812345678 match.
                    !Pattern.matches("^(\\+?\\d{2}-?)?(1[0-9])\\d{9}$", phone) -> showFragmentToast("请输入正确的手机号")
                    // Login needs the send button to be counting down, so the user must have asked
                    // for a code before logging in.
                    !btnSendSms.isCounting -> showFragmentToast("请先点击发送验证码")
                    code.isEmpty() -> showFragmentToast("请输入验证码")
                    !code.isValidVerifyCode() -> showFragmentToast("请输入正确的验证码")
                    !checkboxPrivacy.isChecked -> {
                        binding.checkboxPrivacy.shake()
                        showFragmentToast("请先阅读并同意用户协议和隐私政策")
                    }
                    else -> {
                        // The loading indicator is shown before the request starts.
                        showLoading(activity)
                        viewModel.loginByPhone(phone, code)
                    }
                }
            }

            btnSendSms.setDebouncedClickListener {
                if (editPhone.textString().isEmpty()) {
                    showFragmentToast("请输入手机号")
                } else if (!editPhone.textString().isValidPhone()) {
                    showFragmentToast("请输入正确的手机号")
                } else {
                    // sendSmsCode is called from inside the block given to requestCode, so the
                    // button decides when the request actually goes out.
                    btnSendSms.requestCode {
                        viewModel.sendSmsCode(editPhone.textString())
                    }
                }
            }

            textPrivacy.setUnderline()

            imageEmail.setDebouncedClickListener {
                findNavController().navigate(R.id.loginEmailFragment)
            }

            textPasswordLogin.setDebouncedClickListener {
                findNavController().navigate(R.id.loginEmailFragment)
            }

            //微信登录
            imageWechat.setDebouncedClickListener {
                doOauthVerify(SHARE_MEDIA.WEIXIN)
            }
            //QQ登录
            imageQq.setDebouncedClickListener {
                doOauthVerify(SHARE_MEDIA.QQ)
            }
            //微博
            imageWeibo.setDebouncedClickListener {
                doOauthVerify(SHARE_MEDIA.SINA)
            }
            // When the running app's package name equals this string, all three third-party login
            // icons are hidden.
            if ("com.zenlazo.word" == getApp().packageName) {
                //第三方平台登录
                imageWechat.setGone()
                imageQq.setGone()
                imageWeibo.setGone()
            }
        }
    }

    /**
     * The same privacy-checkbox gate as phone login runs first, so no platform call happens until
     * the user has agreed.
     */
    private fun doOauthVerify(media: SHARE_MEDIA) {
        if (!binding.checkboxPrivacy.isChecked) {
            binding.checkboxPrivacy.shake()
            showFragmentToast("请先阅读并同意用户协议和隐私政策")
            return
        }
        val activity = requireActivity()
        // If the chosen platform's client app is missing, the method stops here with a toast
        // instead of starting the platform request.
        if (!UMShareAPI.get(activity).isInstall(activity, media)) {
            showToast(activity, "未安装第三方登录客户端")
            return
        }
        // On completion the platform's media and map are turned into a ThirdUserAuth and passed to
        // loginWithThird, while error and cancel each show their own toast.
        UMShareAPI.get(activity.applicationContext)
            .getPlatformInfo(activity, media, DetailHost(
                onError = {
                    showFragmentToast("登录失败了")
                },
                onComplete = { media, map ->
                    //第三方用户信息封装
                    val auth: ThirdUserAuth =
                        toThirdUserAuth(media, map)
                    viewModel.loginWithThird(auth)
                },
                onCancel = {
                    showFragmentToast("登录取消了")
                }
            ))
    }

}
