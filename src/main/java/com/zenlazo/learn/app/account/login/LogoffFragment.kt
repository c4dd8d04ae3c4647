/*
 * Handles account deletion. A debounced button first requires the privacy checkbox to be ticked,
 * then shows a confirmation dialog whose positive action calls viewModel.logoff(). The outcome
 * arrives through logoffResult, which createObserver watches. On success, the stored account is
 * cleared and navigation unwinds to the login graph. On failure, the error message is shown as a
 * toast.
 */
package com.zenlazo.learn.app.account.login

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import app.ui2.setDebouncedClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.common.ext.setNavigationClick as setBackNavigation
import com.zenlazo.learn.app.common.ext.showMessage as showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.FragmentLogoffBinding

class LogoffFragment : BaseLoadingFragment<AccountViewModel, FragmentLogoffBinding>() {

    override fun createObserver() {
        viewModel.logoffResult.observe(viewLifecycleOwner) {
            parseState(it, {
                AccountHelper.clearAccount()
                // With inclusive set to false, the login_nav_graph entry stays on the back stack
                // and every destination above it is removed; the account is cleared before this
                // happens.
                findNavController().popBackStack(R.id.login_nav_graph, false)
            }, {
                // This is the error branch of parseState, and its it is the error state, not the
                // observed value.
                showFragmentToast(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.myToolbar.setBackNavigation({
            findNavController().navigateUp()
        })
        binding.colorButtonLogoff.setDebouncedClickListener {
            // An unticked box shows a toast and returns early, so no dialog opens and logoff is
            // not requested.
            if (binding.checkboxPrivacy.isChecked.not()) {
                showFragmentToast("请先阅读并同意上述内容")
                return@setDebouncedClickListener
            }
            showConfirmDialogWithDefaults(
                message = "是否确定注销账号？",
                positiveAction = {
                    viewModel.logoff()
                },
                negativeButtonText = "取消"
            )
        }
    }

}
