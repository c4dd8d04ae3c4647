/*
 * Shows the logged-in account's invite code, which can be copied or shared to five social targets,
 * and submits a friend's code. The code label is first set from the cached user in initView. It is
 * overwritten when the refresh requested in initListener lands in loginData. A failed refresh only
 * toasts and keeps the cached text. Sharing and submitting both go through runIfLoggedIn, while
 * copying does nothing when there is no code.
 */
package com.zenlazo.learn.app.mine.invite

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import app.ui2.setDebouncedClickListener
import clipboard.ClipboardHelper
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.common.ext.runIfLoggedIn
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.share.ShareUtil
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.FragmentInviteFriendBinding

/** Invite a friend (the mine tab's share entry): the account's invite code, shared or copied; a friend's code submitted once. */
class InviteFriendFragment : BaseLoadingFragment<AccountViewModel, FragmentInviteFriendBinding>() {

    override fun createObserver() {
        // After a successful refresh, an absent invite code clears the label to empty, unlike the
        // 登录后查看 hint shown before any refresh.
        viewModel.loginData.observe(viewLifecycleOwner) { result ->
            handleResult(result, onSuccess = {
                binding.textInviteCode.text = it?.inviteCode ?: ""
            }, onError = {
                showFragmentToast(it.errorMsg)
            })
        }
        // inviteResult carries the outcome of submitInviteCode. Only a toast reports it, and the
        // input field is left as typed.
        viewModel.inviteResult.observe(viewLifecycleOwner) { result ->
            handleResult(result, onSuccess = {
                showFragmentToast("邀请码已提交")
            }, onError = {
                showFragmentToast(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            toolbar.setNavigationClick { findNavController().navigateUp() }
            textInviteCode.text = AccountHelper.currentUser?.inviteCode ?: "登录后查看"
            textInviteCode.setDebouncedClickListener {
                AccountHelper.currentUser?.inviteCode?.let {
                    ClipboardHelper.copy(it)
                    showFragmentToast("邀请码已复制到剪切板")
                }
            }
            // The five share buttons differ only in their SHARE_MEDIA target; the title and text
            // are the same for all.
            imageWxShare.setDebouncedClickListener { share(SHARE_MEDIA.WEIXIN) }
            imageFriendShare.setDebouncedClickListener { share(SHARE_MEDIA.WEIXIN_CIRCLE) }
            imageQqShare.setDebouncedClickListener { share(SHARE_MEDIA.QQ) }
            imageQzoneShare.setDebouncedClickListener { share(SHARE_MEDIA.QZONE) }
            imageSinaShare.setDebouncedClickListener { share(SHARE_MEDIA.SINA) }
            buttonSubmit.setDebouncedClickListener {
                runIfLoggedIn(findNavController()) {
                    // Surrounding spaces are trimmed, so a blank entry counts as empty and is
                    // never sent.
                    val code = editInviteCode.text.toString().trim()
                    if (code.isEmpty()) {
                        showFragmentToast("请输入邀请码")
                    } else {
                        viewModel.submitInviteCode(code)
                    }
                }
            }
        }
    }

    override fun initListener() {
        if (AccountHelper.isLoggedIn()) viewModel.refreshAccount()
    }

    private fun share(media: SHARE_MEDIA) = runIfLoggedIn(findNavController()) {
        ShareUtil.shareShort(requireActivity(), "一起学日语", "填写我的邀请码 ${AccountHelper.currentUser?.inviteCode} 一起学日语", media)
    }
}
