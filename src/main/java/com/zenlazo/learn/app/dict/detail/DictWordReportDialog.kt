package com.zenlazo.learn.app.dict.detail

import android.os.Bundle
import app.base.BaseVmFragment
import app.ui2.setDebouncedClickListener
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.DialogNoteEditBinding
import app.ui2.getText as textString

/** The word detail's 纠错: the user describes an error in the word's entry and sends it. */
class DictWordReportDialog : BaseVmFragment<DictWordDetailViewModel, DialogNoteEditBinding>() {

    private var wordId = ""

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
        if (wordId.isEmpty()) dismiss()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            textTitle.text = "单词纠错"
            editNote.hint = "请描述一下单词的错误"
            editNote.requestFocus()
            textCancel.setDebouncedClickListener { dismiss() }
            textSubmit.setDebouncedClickListener {
                val text = editNote.textString()
                if (text.isEmpty()) {
                    showFragmentToast("请简单描述一下单词的错误")
                    return@setDebouncedClickListener
                }
                textCancel.isClickable = false
                textSubmit.isClickable = false
                viewModel.wordErrorReport(wordId, text)
            }
        }
    }
}
