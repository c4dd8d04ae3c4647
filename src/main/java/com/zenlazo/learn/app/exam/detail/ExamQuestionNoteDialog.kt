/*
 * Edits the user's note on one exam question. initView reads the question id and any existing note
 * from the arguments and prefills the editor. Submit sends the text through the view model. The
 * observer on appViewModel.updateEvent closes the dialog on success, or shows the error and
 * re-enables the buttons on failure.
 */
package com.zenlazo.learn.app.exam.detail

import android.os.Bundle
import app.base.BaseVmFragment
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.databinding.DialogNoteEditBinding
import app.ui2.setDebouncedClickListener
import app.ui2.getText as textString

class ExamQuestionNoteDialog : BaseVmFragment<ExamQuestionDetailViewModel, DialogNoteEditBinding>() {

    private var questionId = ""
    private var noteText = ""

    override fun createObserver() {
        appViewModel.updateEvent.observe(viewLifecycleOwner) { result ->
            if (result.success) {
                dismiss()
            } else {
                showFragmentToast(result.errorMsg)
                binding.textCancel.isClickable = true
                binding.textSubmit.isClickable = true
            }
        }
    }

    override fun initData() {
        arguments?.let {
            // This runs after initView has read the id, so an empty id closes the dialog. When
            // arguments are null, the check is skipped entirely.
            if (questionId.isEmpty()) dismiss()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Read here: the base screen runs initView before initData.
        arguments?.let {
            questionId = it.getString("bundle_key_id", "")
            noteText = it.getString("bundle_key_note", "")
        }
        binding.apply {
            editNote.hint = "请在此输入你的试题笔记（300个字符内）"
            editNote.requestFocus()
            if (noteText.isNotEmpty()) {
                editNote.setText(noteText)
                // Puts the cursor after the prefilled note, so typing continues at the end.
                editNote.setSelection(noteText.length)
            }
            textCancel.setDebouncedClickListener {
                dismiss()
            }
            textSubmit.setDebouncedClickListener {
                noteText = editNote.textString()
                if (noteText.isEmpty()) {
                    showFragmentToast("请输入你的试题笔记")
                    return@setDebouncedClickListener
                }
                // Both buttons stay unclickable until updateEvent reports back, which blocks a
                // second submit or a cancel while the request runs.
                textCancel.isClickable = false
                textSubmit.isClickable = false
                viewModel.updateExamQuestionNote(questionId, noteText)
            }
        }

    }
}
