/*
 * Shows the current account's name, its membership state and three task buttons. showUser() reads
 * AccountHelper directly. It runs once in initView and again whenever the account refresh posted
 * to loginData succeeds, so the labels follow the latest account from the server. initListener
 * requests that refresh only when someone is logged in, so a guest keeps the 请登录 placeholder.
 */
package com.zenlazo.learn.app.mine.invite

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import app.ui2.setDebouncedClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.utils.MarketUtils
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.FragmentFreeVipBinding

/**
 * The free membership page (the mine tab's free VIP entry): the account, and its tasks: watch an
 * ad (the ad SDK's stand-in has none to show, so there is no reward), invite a friend, rate the app.
 */
class FreeVipFragment : BaseLoadingFragment<AccountViewModel, FragmentFreeVipBinding>() {

    override fun createObserver() {
        viewModel.loginData.observe(viewLifecycleOwner) { result ->
            handleResult(result, onSuccess = { showUser() }, onError = { showFragmentToast(it.errorMsg) })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            toolbar.setNavigationClick { findNavController().navigateUp() }
            showUser()
            // This task only shows a toast saying no ad is available; it grants nothing.
            buttonAd.setDebouncedClickListener { showFragmentToast("暂无可观看的广告，请稍后再试") }
            buttonInviteFriend.setDebouncedClickListener { findNavController().navigate(R.id.inviteFriendFragment) }
            buttonRate.setDebouncedClickListener { MarketUtils.rateApp(requireActivity()) }
        }
    }

    override fun initListener() {
        // A failed refresh only toasts through the observer; the labels keep what showUser()
        // showed from the cached user.
        if (AccountHelper.isLoggedIn()) viewModel.refreshAccount()
    }

    private fun showUser() {
        val user = AccountHelper.currentUser
        binding.textUserName.text = user?.nickname ?: "请登录"
        // Order matters here: an active membership wins, then an expired one, and anything else
        // counts as an ordinary user.
        binding.textVipState.text = when {
            AccountHelper.isMember() -> "VIP会员"
            AccountHelper.isVipExpired() -> "VIP会员已过期"
            else -> "普通用户"
        }
    }
}
