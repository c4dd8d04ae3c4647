/*
 * Logs in with an email and a password, and leads on to the password reset and register screens.
 * The login button checks the fields in order and sends nothing until the privacy box is ticked.
 * The answer from loginByEmail comes back on loginResult, which is the view model's loginData. On
 * success the login type is saved and the whole login graph is popped; a refusal shows the
 * server's message.
 */
package com.zenlazo.learn.app.account.login

import android.os.Bundle
import android.util.Patterns
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import app.ui2.setDebouncedClickListener
import app.ui2.shake
import app.ui2.getText as textString
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.common.ext.put as putValue
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.FragmentLoginEmailBinding

/** The email and password login (the phone login's email icon and password link); a login pops the login screens. */
class LoginEmailFragment : BaseLoadingFragment<AccountViewModel, FragmentLoginEmailBinding>() {

    override fun createObserver() {
        viewModel.loginResult.observe(viewLifecycleOwner) { result ->
            handleResult(result, onSuccess = {
                sp("shared_file_config_all").putValue("key_last_login_type", "邮箱+密码")
                findNavController().popBackStack(R.id.register_graph, true)
            }, onError = {
                showFragmentToast(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            toolbar.setNavigationClick { findNavController().navigateUp() }
            btnLogin.setDebouncedClickListener {
                val email = editEmail.textString()
                val password = editPassword.textString()
                when {
                    email.isEmpty() -> showFragmentToast("请输入邮箱")
                    !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> showFragmentToast("请输入正确的邮箱")
                    password.isEmpty() -> showFragmentToast("请输入密码")
                    // The agreement box is checked last, so any field message comes first; an
                    // unticked box shakes to draw the eye.
                    !checkboxPrivacy.isChecked -> {
                        checkboxPrivacy.shake()
                        showFragmentToast("请先阅读并同意用户协议和隐私政策")
                    }
                    else -> viewModel.loginByEmail(email, password)
                }
            }
            // Both screens open inside the login graph, and each pops the same register_graph on
            // its own success.
            textForgotPassword.setDebouncedClickListener {
                findNavController().navigate(R.id.pwdForgotFragment)
            }
            textRegister.setDebouncedClickListener {
                findNavController().navigate(R.id.registerFragment)
            }
        }
    }
}
