/*
 * Takes a text describing an error in a word or, in the subclass that sets forExample, in an
 * example. It sends that text with the id from the arguments to DictWordDetailViewModel's
 * wordErrorReport or exampleErrorReport. Both buttons are locked while the report is out. Success
 * thanks the user and closes the dialog; a failure shows the message and unlocks the buttons.
 */
package com.zenlazo.learn.app.dict.detail

import android.os.Bundle
import app.base.BaseVmFragment
import app.ui2.setDebouncedClickListener
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.DialogNoteEditBinding
import app.ui2.getText as textString

/**
 * The word detail's 纠错 (reportDict), or an example's 报错 ([forExample]): the user describes the
 * error and sends it.
 */
open class DictWordReportDialog : BaseVmFragment<DictWordDetailViewModel, DialogNoteEditBinding>() {

    private var wordId = ""
    /**
     * This is open so DictExampleReportDialog can switch every text, and the request, to the
     * example kind.
     */
    open val forExample = false

    override fun createObserver() {
        viewModel.reportResult.observe(viewLifecycleOwner) { result ->
            handleResult(result, { _: Any? ->
                showFragmentToast("感谢您的反馈，我们会尽快处理")
                dismiss()
            }) {
                showFragmentToast(it.errorMsg)
                binding.textCancel.isClickable = true
                binding.textSubmit.isClickable = true
            }
        }
    }

    override fun initData() {
        wordId = arguments?.getString("bundle_key_id", "") ?: ""
        // Without an id there is nothing to report on, so the dialog closes at once.
        if (wordId.isEmpty()) dismiss()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            textTitle.text = if (forExample) "例句报错" else "单词纠错"
            editNote.hint = if (forExample) "请描述一下例句的错误" else "请描述一下单词的错误"
            editNote.requestFocus()
            textCancel.setDebouncedClickListener { dismiss() }
            textSubmit.setDebouncedClickListener {
                val text = editNote.textString()
                if (text.isEmpty()) {
                    showFragmentToast(if (forExample) "请简单描述一下例句的错误" else "请简单描述一下单词的错误")
                    return@setDebouncedClickListener
                }
                // Locking both buttons stops a second send, or a close, while the request runs.
                textCancel.isClickable = false
                textSubmit.isClickable = false
                if (forExample) viewModel.exampleErrorReport(wordId, text) else viewModel.wordErrorReport(wordId, text)
            }
        }
    }
}

/** An example's error report (dictBookDetailFragment, from an example's menu). */
class DictExampleReportDialog : DictWordReportDialog() {
    override val forExample = true
}
