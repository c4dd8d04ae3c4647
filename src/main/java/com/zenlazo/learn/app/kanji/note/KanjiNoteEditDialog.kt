/*
 * Edits the note for one kanji: the current note from the arguments fills the box with the cursor
 * at its end, and submit sends the text to KanjiDetailViewModel.saveKanjiNote. The outcome comes
 * back through appViewModel.noteEvent rather than a view-model field. Submit stays unclickable
 * from sending until that event answers for this kanji.
 */
package com.zenlazo.learn.app.kanji.note

import android.os.Bundle
import app.base.BaseVmFragment
import app.ui2.setDebouncedClickListener
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.kanji.detail.KanjiDetailViewModel
import com.zenlazo.learn.databinding.DialogNoteEditBinding
import app.ui2.getText as textString

/**
 * The kanji note edit (kanjiNoteEditFragment) for the kanji of bundle_key_id, starting from its note
 * (bundle_key_note); a saved note reaches every screen through the app's note event.
 */
class KanjiNoteEditDialog : BaseVmFragment<KanjiDetailViewModel, DialogNoteEditBinding>() {

    private var kanjiId = ""
    private var noteText = ""

    override fun initData() {
        // Relies on initView having already read kanjiId; an empty id closes the dialog.
        if (kanjiId.isEmpty()) dismiss()
    }

    override fun createObserver() {
        // The note event is app-wide, so events for other kanji are ignored; only a matching id
        // closes the dialog or shows an error and makes submit clickable again.
        appViewModel.noteEvent.observe(viewLifecycleOwner) { result ->
            if (result.id != kanjiId) return@observe
            if (result.success) {
                dismiss()
            } else {
                showFragmentToast(result.errorMsg)
                binding.textSubmit.isClickable = true
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Read here: the base screen runs initView before initData.
        kanjiId = arguments?.getString("bundle_key_id") ?: ""
        noteText = arguments?.getString("bundle_key_note") ?: ""
        binding.apply {
            textTitle.text = "汉字笔记"
            editNote.hint = "请在此输入你的汉字笔记（300个字符内）"
            if (noteText.isNotEmpty()) {
                editNote.setText(noteText)
                // Places the cursor after the existing note; for example, a 12-character note
                // leaves it at index 12.
                editNote.setSelection(noteText.length)
            }
            textCancel.setDebouncedClickListener { dismiss() }
            textSubmit.setDebouncedClickListener {
                // noteText is overwritten with the typed text, so from here on it holds the last
                // submitted note rather than the one passed in.
                noteText = editNote.textString()
                if (noteText.isEmpty()) {
                    showFragmentToast("请输入你的汉字笔记")
                    return@setDebouncedClickListener
                }
                textSubmit.isClickable = false
                viewModel.saveKanjiNote(kanjiId, noteText)
            }
        }
    }
}
