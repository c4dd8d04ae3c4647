/*
 * Creates an email account. The email, password and nickname are checked in field order, with the
 * agreement box last, and only then does registerByEmail run. The email is also sent as the
 * username. The answer arrives on loginData with the new account, which the view model keeps as
 * the logged-in one. Success pops the whole login graph back to where login began, and a refusal
 * shows the server's message.
 */
package com.zenlazo.learn.app.account.register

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
import com.zenlazo.learn.databinding.FragmentRegisterBinding

/**
 * The email register (from the email login), as the older version's RegisterActivity: email,
 * password and nickname checked in that order; the new account is logged in and the login screens pop.
 */
class RegisterFragment : BaseLoadingFragment<AccountViewModel, FragmentRegisterBinding>() {

    override fun createObserver() {
        viewModel.loginData.observe(viewLifecycleOwner) { result ->
            handleResult(result, onSuccess = {
                showFragmentToast("注册成功")
                findNavController().popBackStack(R.id.register_graph, true)
            }, onError = {
                showFragmentToast(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            toolbar.setNavigationClick { findNavController().navigateUp() }
            btnRegister.setDebouncedClickListener {
                val email = editEmail.textString()
                val password = editPassword.textString()
                val nickname = editNickname.textString()
                // Length ranges count characters: a 5-character password or a 17-character
                // nickname is turned away, while 6 and 16 pass.
                when {
                    email.isEmpty() -> showFragmentToast("请输入邮箱")
                    !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> showFragmentToast("请输入正确的邮箱")
                    password.length !in 6..20 -> showFragmentToast("密码为6-20位")
                    nickname.length !in 2..16 -> showFragmentToast("昵称为2-16个字符")
                    // An unticked box shakes and nothing is sent.
                    !checkboxPrivacy.isChecked -> {
                        checkboxPrivacy.shake()
                        showFragmentToast("请先阅读并同意用户协议和隐私政策")
                    }
                    else -> viewModel.registerByEmail(email, password, nickname)
                }
            }
        }
    }
}
