/*
 * Edits the note of the word whose id and current note arrive as arguments; submitting a non-empty
 * text calls WordNoteViewModel.saveNote and disables both buttons. The app-wide onNoteUpdateResult
 * event then closes the dialog on success, or shows the error and re-enables the buttons, but only
 * when the result is for this word's id.
 */
package com.zenlazo.learn.app.word.note

import android.os.Bundle
import app.base.BaseVmFragment
import app.ui2.getText as textString
import app.ui2.setDebouncedClickListener
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.databinding.DialogNoteEditBinding

/** The note of a word (bundle_key_id, its note bundle_key_note), written and saved from the word detail. */
class WordNoteEditFragment : BaseVmFragment<WordNoteViewModel, DialogNoteEditBinding>() {

    private var wordId = ""
    private var noteText = ""

    override fun createObserver() {
        appViewModel.onNoteUpdateResult.observe(viewLifecycleOwner) { result ->
            if (result.id != wordId) return@observe
            // The result event is app-wide, so results for other word ids are skipped before this
            // point.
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
        // An empty id means there is no word to write a note for.
        if (wordId.isEmpty()) dismiss()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Read here: the base screen runs initView before initData.
        wordId = arguments?.getString("bundle_key_id").orEmpty()
        noteText = arguments?.getString("bundle_key_note").orEmpty()
        binding.apply {
            textTitle.text = "单词笔记"
            editNote.hint = "请在此输入你的单词笔记（300个字符内）"
            // An existing note is put back with the cursor at its end.
            if (noteText.isNotEmpty()) {
                editNote.setText(noteText)
                editNote.setSelection(noteText.length)
            }
            textCancel.setDebouncedClickListener { dismiss() }
            textSubmit.setDebouncedClickListener {
                noteText = editNote.textString()
                if (noteText.isEmpty()) {
                    showFragmentToast("请输入你的单词笔记")
                    return@setDebouncedClickListener
                }
                // Both buttons stay off until the save result arrives, so the note cannot be sent
                // twice or the dialog cancelled mid-save.
                textCancel.isClickable = false
                textSubmit.isClickable = false
                viewModel.saveNote(wordId, noteText)
            }
        }
    }
}
