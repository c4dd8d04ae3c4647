/*
 * Shows a message passed in the arguments and offers two buttons. Exit pops back to the login
 * graph. Login is routed through runIfLoggedIn with an empty action. Whenever the screen resumes
 * while an account is logged in, it closes itself, so returning here after a login leaves it.
 */
package com.zenlazo.learn.app.account.login

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import app.ui2.setDebouncedClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.runIfLoggedIn
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentLogoutBinding

class LogoutFragment : BaseLoadingFragment<BaseViewModel, FragmentLogoutBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // If the arguments or the bundle_key_message entry are missing, the text is empty rather
        // than null.
        binding.textMessage.text = arguments?.getString("bundle_key_message").orEmpty()
        binding.colorButtonExit.setDebouncedClickListener {
            findNavController().popBackStack(R.id.login_nav_graph, false)
        }
        binding.colorButtonLogin.setDebouncedClickListener {
            // The block passed in is empty, so this button does only what runIfLoggedIn itself
            // does with the nav controller.
            runIfLoggedIn(findNavController()) { }
        }
    }

    override fun onResume() {
        super.onResume()
        // 已登录时返回上一页
        if (AccountHelper.isLoggedIn()) {
            findNavController().navigateUp()
        }
    }
}
