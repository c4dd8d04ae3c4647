/*
 * Lets the user report an error in one exam question, reusing the note-edit layout with its own
 * title and hint. The question id comes from the arguments in initData. Submit sends non-empty
 * text to examQuestionErrorReport. The noteUpdateState observer thanks the user and closes on
 * success, or shows the error and re-enables the buttons.
 */
package com.zenlazo.learn.app.exam.detail

import android.os.Bundle
import app.base.BaseVmFragment
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.observeResult
import com.zenlazo.learn.databinding.DialogNoteEditBinding
import app.ui2.setDebouncedClickListener
import app.ui2.getText as textString

class ExamQuestionReportDialog : BaseVmFragment<ExamQuestionDetailViewModel, DialogNoteEditBinding>() {

    private var questionId = ""

    override fun createObserver() {
        viewModel.noteUpdateState.observe(viewLifecycleOwner) { state ->
            observeResult(state, {
                showFragmentToast("感谢您的反馈，我们会尽快处理")
                dismiss()
            }, {
                showFragmentToast(it.errorMsg)
                binding.textCancel.isClickable = true
                binding.textSubmit.isClickable = true
            })
        }
    }

    override fun initData() {
        arguments?.let {
            questionId = it.getString("bundle_key_id", "")
            // An empty id closes the dialog. With null arguments the id stays empty, but no
            // dismiss happens.
            if (questionId.isEmpty()) dismiss()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            textTitle.text = "试题报错"
            editNote.hint = "请描述一下试题错误"
            editNote.requestFocus()
            textCancel.setDebouncedClickListener {
                dismiss()
            }
            textSubmit.setDebouncedClickListener {
                val text = editNote.textString()
                if (text.isEmpty()) {
                    showFragmentToast("请简单描述一下试题错误")
                    return@setDebouncedClickListener
                }
                // Both buttons stay unclickable until noteUpdateState delivers a result, so only
                // one report is in flight at a time.
                textCancel.isClickable = false
                textSubmit.isClickable = false
                viewModel.examQuestionErrorReport(questionId, text)
            }
        }

    }
}
