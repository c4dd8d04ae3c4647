/*
 * Replaces the account's phone number. A code is requested for the new number, then the number and
 * that code are submitted through updatePhone. Both steps check the number with isValidPhone, and
 * the submit step also checks the code's format, so only well-formed input reaches the server. The
 * answer comes on loginData. On success the view model keeps the returned account, so other
 * screens read the new number once this one steps back; on error the server's message is shown.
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
import com.zenlazo.learn.databinding.FragmentPhoneChangeBinding
import util.isValidPhone
import util.isValidVerifyCode

/** The phone change (the user info's phone row when logged in), with a code sent to the new number, as the older version's PhoneUpdateActivity. */
class PhoneChangeFragment : BaseLoadingFragment<AccountViewModel, FragmentPhoneChangeBinding>() {

    override fun createObserver() {
        // Wires the send button to sendSmsResult, which answers every code request made through
        // this view model.
        observeCodeSent(viewModel, binding.btnSendSms)
        viewModel.loginData.observe(viewLifecycleOwner) { result ->
            handleResult(result, onSuccess = {
                showFragmentToast("手机号已更换")
                findNavController().navigateUp()
            }, onError = {
                showFragmentToast(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            toolbar.setNavigationClick { findNavController().navigateUp() }
            btnSendSms.setDebouncedClickListener {
                val phone = editPhone.textString()
                if (!phone.isValidPhone()) {
                    showFragmentToast("请输入正确的手机号")
                } else {
                    btnSendSms.requestCode { viewModel.sendPhoneUpdateCode(phone) }
                }
            }
            btnSave.setDebouncedClickListener {
                val phone = editPhone.textString()
                val code = editVerifyCode.textString()
                when {
                    // The number is read again at submit and checked before the code, so a blank
                    // field gets the phone prompt first.
                    !phone.isValidPhone() -> showFragmentToast("请输入正确的手机号")
                    !code.isValidVerifyCode() -> showFragmentToast("请输入正确的验证码")
                    else -> viewModel.updatePhone(phone, code)
                }
            }
        }
    }
}
