/*
 * Lets the user enter the ID of a shared wordbook and either adds it to an existing plan or opens
 * plan creation with it. The confirm handler checks the ID and login state, shows a loading
 * indicator, then calls one of two view-model requests depending on whether a plan ID arrived in
 * the arguments. The observers set up in createObserver react to whichever result comes back: they
 * either pop back to the main screen or navigate on, and show the error message on failure.
 */
package com.zenlazo.learn.app.word.plan.share

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import app.ui2.getText as getTextString
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import app.ui2.setOnTextChanged
import app.ui2.setVisible
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.navToPlanCreateFromShare
import com.zenlazo.learn.app.common.ext.navToShareCenter
import com.zenlazo.learn.app.common.ext.runIfMember
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.word.plan.RecitePlanViewModel
import com.zenlazo.learn.app.word.plan.wordbook.common.Wordbook
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.FragmentShareBookBinding
import java.util.regex.Pattern

class ShareBookFragment : BaseLoadingFragment<RecitePlanViewModel, FragmentShareBookBinding>() {

    /**
     * An empty value means no target plan, so confirming fetches the book for plan creation
     * instead of adding it to a plan.
     */
    var planId: String = ""

    override fun createObserver() {
        // Passing false to popBackStack keeps mainFragment on the stack and removes everything
        // above it, this screen included.
        mViewModel.planResult.observe(viewLifecycleOwner, Observer {
            handleResult(it, onSuccess = {
                findNavController().popBackStack(R.id.mainFragment, false)
            }, onError = {
                showFragmentToast(it.errorMsg)
            })
        })

        mViewModel.userBookResult.observe(viewLifecycleOwner, Observer {
            // The Wordbook carries the fetched book's objectId, so the plan-creation screen works
            // with the shared book.
            handleResult(it, onSuccess = { userBook ->
                val wordbook = Wordbook(userBook.name, userBook.wordNum, 100, 0, false, "/image/cover_collect_default.png")
                wordbook.objectId = userBook.objectId
                navToPlanCreateFromShare(wordbook)
            }, onError = {
                showFragmentToast(it.errorMsg)
            })
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing argument gives "", which selects the requestUserBook path on confirm.
        planId = arguments?.getString("bundle_key_plan_id", "") ?: ""

        binding.toolbar.setupToolbar("从用户分享添加") { findNavController().navigateUp() }

        // The checks run in order (empty, length, pattern), and the first one that fails shows a
        // toast and stops. For example, "abc123xyz9" passes all three, while "ABC123xyz9" fails
        // only the pattern.
        binding.btnConfirm.setDebouncedClickListener {
            val userBookId = binding.editSharebookId.getTextString()
            if (userBookId.isEmpty()) {
                showFragmentToast("请输入词书ID")
                return@setDebouncedClickListener
            }
            if (userBookId.length != 10) {
                showFragmentToast("词书ID长度是10个字符，请重新输入")
                return@setDebouncedClickListener
            }
            val pattern = "^[a-z0-9]+$"
            val matcher = Pattern.matches(pattern, userBookId)
            if (!matcher) {
                showFragmentToast("词书ID仅包含小写英文和数字，请重新输入")
                return@setDebouncedClickListener
            }
            // Not logged in: hand over to the account flow instead of submitting
            if (!AccountHelper.isLogin()) {
                findNavController().runIfMember {
                }
                return@setDebouncedClickListener
            }
            if (planId.isNotEmpty()) {
                showLoading(activity)
                mViewModel.addBookToPlan(userBookId, planId)
            } else {
                showLoading(activity)
                mViewModel.requestUserBook(userBookId)
            }
        }

        // The clear icon and its word are shown only while the field has text.
        binding.editSharebookId.setOnTextChanged {
            if (it.isEmpty()) {
                binding.imageClear.setGone()
            } else {
                binding.imageClear.setVisible()
            }
            // This reads imageClear's visibility after it is updated above, so textClear always
            // follows it.
            binding.root.requireViewById<View>(R.id.textClear).visibility = binding.imageClear.visibility
        }
        binding.imageClear.setDebouncedClickListener {
            binding.editSharebookId.setText("")
        }

        binding.textShareCenter.setDebouncedClickListener {
            navToShareCenter()
        }

    }

}
