/*
 * Lets a logged-in user bind or replace the account's email. A code is first requested for the
 * typed address, then the address and the code are submitted together. Both buttons check the
 * address against Android's email pattern first, so no request goes out for a malformed one. The
 * answer comes on loginData: a success carries the returned account, which the view model keeps in
 * AccountHelper, and the screen shows a toast and steps back, while an error only shows the
 * server's message.
 */
package com.zenlazo.learn.app.account.info

import android.os.Bundle
import android.util.Patterns
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import app.ui2.setDebouncedClickListener
import app.ui2.getText as textString
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.account.common.observeCodeSent
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.FragmentEmailUpdateBinding
import util.isValidVerifyCode

/** The email bind or change (the user info's email row), with a code sent to the new email, as the older version's EmailEditActivity. */
class EmailUpdateFragment : BaseLoadingFragment<AccountViewModel, FragmentEmailUpdateBinding>() {

    override fun createObserver() {
        observeCodeSent(viewModel, binding.btnSendSms)
        viewModel.loginData.observe(viewLifecycleOwner) { result ->
            handleResult(result, onSuccess = {
                showFragmentToast("邮箱已更新")
                findNavController().navigateUp()
            }, onError = {
                showFragmentToast(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            toolbar.setNavigationClick { findNavController().navigateUp() }
            // With no email on file (null or empty) the screen is titled as a bind, otherwise as a
            // change.
            textTitle.text = if (AccountHelper.currentUser?.email.isNullOrEmpty()) "绑定邮箱" else "更换邮箱"
            imageClear.setDebouncedClickListener { editEmail.setText("") }
            btnSendSms.setDebouncedClickListener {
                val email = editEmail.textString()
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    showFragmentToast("请输入正确的邮箱")
                } else {
                    // Only a well-formed address reaches sendEmailUpdateCode, and the request goes
                    // through the button's requestCode.
                    btnSendSms.requestCode { viewModel.sendEmailUpdateCode(email) }
                }
            }
            btnLogin.setDebouncedClickListener {
                val email = editEmail.textString()
                val code = editVerifyCode.textString()
                // Checks run in order and stop at the first failure: the address first, then the
                // code's format, and only then the update call.
                when {
                    !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> showFragmentToast("请输入正确的邮箱")
                    !code.isValidVerifyCode() -> showFragmentToast("请输入正确的验证码")
                    else -> viewModel.updateEmail(email, code)
                }
            }
        }
    }
}
