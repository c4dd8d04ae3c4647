/*
 * Edits one grammar's note and saves it through GrammarDetailViewModel.updateGrammarNote. The
 * outcome arrives on the app-wide appViewModel.noteEvent, not on this fragment's own view model.
 * initView reads the id and the existing note and prefills the field. Submit turns both buttons
 * off. A success event for this id dismisses the fragment, and a failure shows its message and
 * turns the buttons back on.
 */
package com.zenlazo.learn.app.grammar.note

import android.os.Bundle
import app.base.BaseVmFragment
import app.ui2.getText as textString
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.grammar.detail.GrammarDetailViewModel
import com.zenlazo.learn.databinding.DialogNoteEditBinding

/** Writes a grammar's note ("bundle_key_id", the note so far in "bundle_key_note"). */
class GrammarNoteEditFragment : BaseVmFragment<GrammarDetailViewModel, DialogNoteEditBinding>() {

    private var grammarId = ""
    private var noteText = ""

    override fun createObserver() {
        appViewModel.noteEvent.observe(viewLifecycleOwner) { result ->
            if (result.id != grammarId) return@observe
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
        if (grammarId.isEmpty()) dismiss()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Read here: the base screen runs initView before initData.
        grammarId = arguments?.getString("bundle_key_id") ?: ""
        noteText = arguments?.getString("bundle_key_note") ?: ""
        binding.apply {
            textTitle.text = "语法笔记"
            layoutDefault.setGone()
            editNote.hint = "请在此输入你的语法笔记（300个字符内）"
            editNote.requestFocus()
            if (noteText.isNotEmpty()) {
                editNote.setText(noteText)
                // Puts the cursor after the existing note; a 5-character note leaves it at index
                // 5.
                editNote.setSelection(noteText.length)
            }
            textCancel.setDebouncedClickListener { dismiss() }
            textSubmit.setDebouncedClickListener {
                noteText = editNote.textString()
                // An empty note is refused with a toast and nothing is sent.
                if (noteText.isEmpty()) {
                    showFragmentToast("请输入你的语法笔记")
                    return@setDebouncedClickListener
                }
                textCancel.isClickable = false
                textSubmit.isClickable = false
                viewModel.updateGrammarNote(grammarId, noteText)
            }
        }
    }
}
