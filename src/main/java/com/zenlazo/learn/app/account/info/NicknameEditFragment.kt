/*
 * Edits the account's nickname. The field starts with the current name, and on save the text is
 * checked for emptiness and length before it goes to the server through updateNickname. The answer
 * comes back on loginData. On success the view model keeps the returned account, a toast confirms
 * it and the screen steps back; on error the server's message is shown and the text stays for
 * another try.
 */
package com.zenlazo.learn.app.account.info

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import app.ui2.setDebouncedClickListener
import app.ui2.getText as textString
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.FragmentNicknameEditBinding

/** The nickname edit (the user info's nickname row), as the older version's NicknameEditActivity. */
class NicknameEditFragment : BaseLoadingFragment<AccountViewModel, FragmentNicknameEditBinding>() {

    override fun createObserver() {
        viewModel.loginData.observe(viewLifecycleOwner) { result ->
            handleResult(result, onSuccess = {
                showFragmentToast("昵称修改成功~")
                findNavController().navigateUp()
            }, onError = {
                showFragmentToast(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            toolbar.setNavigationClick { findNavController().navigateUp() }
            // A logged-out account, or one with no nickname, leaves the field empty.
            editNickname.setText(AccountHelper.currentUser?.nickname)
            imageClear.setDebouncedClickListener { editNickname.setText("") }
            btnSave.setDebouncedClickListener {
                val nickname = editNickname.textString()
                when {
                    // The empty check comes first, so a blank field gets its own prompt rather
                    // than the length message. Length counts UTF-16 chars, so 小明 (2) passes while
                    // a single letter fails.
                    nickname.isEmpty() -> showFragmentToast("请输入昵称")
                    nickname.length !in 2..16 -> showFragmentToast("昵称为2-16个字符")
                    else -> viewModel.updateNickname(nickname)
                }
            }
        }
    }
}
