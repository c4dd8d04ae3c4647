/*
 * Resets a forgotten password for an account given in a single field as either a phone number or
 * an email. Whether the input passes isValidPhone picks the phone path or the email path, both
 * when the code is sent and when the reset is made, so the same text must be entered for both
 * steps. A reset answers with the account on loginData, and the view model keeps it, so the user
 * ends up logged in. The whole login graph is then popped, and an error shows its message.
 */
package com.zenlazo.learn.app.account.pwd

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import app.ui2.setDebouncedClickListener
import app.ui2.getText as textString
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.account.common.observeCodeSent
import com.zenlazo.learn.app.account.info.CheckedChangeListener
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.FragmentPwdForgotBinding
import util.isValidPhone
import util.isValidVerifyCode

/**
 * The password reset (the email login's forgot link), as the older version's phone and email
 * resets: a code sent to the phone number or email, then a new password; the account is logged in.
 */
class PwdForgotFragment : BaseLoadingFragment<AccountViewModel, FragmentPwdForgotBinding>() {

    override fun createObserver() {
        observeCodeSent(viewModel, binding.btnSendCode)
        viewModel.loginData.observe(viewLifecycleOwner) { result ->
            handleResult(result, onSuccess = {
                showFragmentToast("密码已重置")
                findNavController().popBackStack(R.id.register_graph, true)
            }, onError = {
                showFragmentToast(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            toolbar.setNavigationClick { findNavController().navigateUp() }
            checkboxPassword.setOnCheckedChangeListener(CheckedChangeListener(this, 1))
            btnSendCode.setDebouncedClickListener {
                val account = editAccount.textString()
                // Only emptiness is checked before sending; any input that fails isValidPhone goes
                // to the email code request.
                if (account.isEmpty()) {
                    showFragmentToast("请输入手机号或邮箱")
                } else {
                    btnSendCode.requestCode { viewModel.sendPasswordCode(account, account.isValidPhone()) }
                }
            }
            btnReset.setDebouncedClickListener {
                val account = editAccount.textString()
                val code = editVerifyCode.textString()
                val password = editPassword.textString()
                // Checks stop at the first failure, and the password must be 6 to 20 characters,
                // the same range as the phone bind, so 8 characters pass.
                when {
                    account.isEmpty() -> showFragmentToast("请输入手机号或邮箱")
                    !code.isValidVerifyCode() -> showFragmentToast("请输入正确的验证码")
                    password.length !in 6..20 -> showFragmentToast("密码为6-20位")
                    else -> viewModel.resetPassword(account, account.isValidPhone(), code, password)
                }
            }
        }
    }
}
