package com.zenlazo.learn.app.account.common

import androidx.fragment.app.Fragment
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.custom.CountDownButton
import com.zenlazo.learn.common.ext.handleResult

/**
 * As the phone login does: a sent code starts the button's countdown; a refused one gives the
 * button back and says why.
 */
fun Fragment.observeCodeSent(viewModel: AccountViewModel, button: CountDownButton) {
    viewModel.sendSmsResult.observe(viewLifecycleOwner) { result ->
        handleResult(result, onSuccess = {
            button.startCountDown()
        }, onError = {
            button.isEnabled = true
            button.text = "发送验证码"
            showFragmentToast(it.errorMsg)
        })
    }
}
