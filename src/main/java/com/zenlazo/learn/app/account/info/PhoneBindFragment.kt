/*
 * Binds a phone number and a login password to the logged-in account in two steps. First a code is
 * requested for the typed number, then the number, the code and the password go together to the
 * server's bind call. The code is asked for through the same sendPhoneUpdateCode path that the
 * phone change uses. A success arrives on loginData with the returned account, which the view
 * model keeps, and the screen steps back; a refusal only shows its message.
 */
package com.zenlazo.learn.app.account.info

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import app.ui2.setDebouncedClickListener
import app.ui2.getText as textString
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.account.common.observeCodeSent
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.FragmentPhoneBindBinding
import util.isValidPhone
import util.isValidVerifyCode

/** The phone bind (the user info's phone and platform rows): the number, the code sent to it and a password to log in with, as the older version's PhoneEditActivity. */
class PhoneBindFragment : BaseLoadingFragment<AccountViewModel, FragmentPhoneBindBinding>() {

    override fun createObserver() {
        observeCodeSent(viewModel, binding.btnSendSms)
        viewModel.loginData.observe(viewLifecycleOwner) { result ->
            handleResult(result, onSuccess = {
                showFragmentToast("手机号已绑定")
                findNavController().navigateUp()
            }, onError = {
                showFragmentToast(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            toolbar.setNavigationClick { findNavController().navigateUp() }
            checkboxPassword.setOnCheckedChangeListener(CheckedChangeListener(this, 0))
            btnSendSms.setDebouncedClickListener {
                val phone = editPhone.textString()
                if (!phone.isValidPhone()) {
                    showFragmentToast("请输入正确的手机号")
                } else {
                    // Only a number that passes isValidPhone gets a code request.
                    btnSendSms.requestCode { viewModel.sendPhoneUpdateCode(phone) }
                }
            }
            btnBind.setDebouncedClickListener {
                val phone = editPhone.textString()
                val code = editVerifyCode.textString()
                val password = editPassword.textString()
                // Checks stop at the first failure: the number, then the code format, then the
                // password length counted in characters, so 6 and 20 pass while 5 or 21 get the
                // 6-20 message.
                when {
                    !phone.isValidPhone() -> showFragmentToast("请输入正确的手机号")
                    !code.isValidVerifyCode() -> showFragmentToast("请输入正确的验证码")
                    password.length !in 6..20 -> showFragmentToast("密码为6-20位")
                    else -> viewModel.bindPhone(phone, code, password)
                }
            }
        }
    }
}
