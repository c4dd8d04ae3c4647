/*
 * Sends a user's error report for one grammar through GrammarDetailViewModel.grammarErrorReport,
 * reusing the note-edit layout with a new title and its default row hidden. initData takes the
 * grammar id from the arguments. Submit turns both buttons off while the request is out. The
 * reportResult observer dismisses on success and turns the buttons back on after a failure, so the
 * user can retry.
 */
package com.zenlazo.learn.app.grammar.detail

import android.os.Bundle
import app.base.BaseVmFragment
import app.ui2.getText as textString
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.observeResult
import com.zenlazo.learn.databinding.DialogNoteEditBinding

/** Reports an error in a grammar ("bundle_key_id"). */
class GrammarErrorReportDialog : BaseVmFragment<GrammarDetailViewModel, DialogNoteEditBinding>() {

    /**
     * Empty until initData reads "bundle_key_id"; an empty id makes the dialog dismiss itself.
     */
    private var grammarId = ""

    override fun createObserver() {
        viewModel.reportResult.observe(viewLifecycleOwner) { state ->
            observeResult(state, {
                showFragmentToast("感谢您的反馈，我们会尽快处理")
                dismiss()
            }, {
                showFragmentToast(it.errorMsg)
                // Turned back on here because submit turned both off before sending.
                binding.textCancel.isClickable = true
                binding.textSubmit.isClickable = true
            })
        }
    }

    override fun initData() {
        grammarId = arguments?.getString("bundle_key_id") ?: ""
        if (grammarId.isEmpty()) dismiss()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            textTitle.text = "语法报错"
            layoutDefault.setGone()
            editNote.hint = "请描述一下语法错误"
            editNote.requestFocus()
            textCancel.setDebouncedClickListener { dismiss() }
            textSubmit.setDebouncedClickListener {
                val text = editNote.textString()
                // An empty description is refused with a toast and nothing is sent.
                if (text.isEmpty()) {
                    showFragmentToast("请简单描述一下语法错误")
                    return@setDebouncedClickListener
                }
                textCancel.isClickable = false
                textSubmit.isClickable = false
                viewModel.grammarErrorReport(grammarId, text)
            }
        }
    }
}
