/*
 * Edits a book's name in a shared note-edit layout. initView reads the optional book from the
 * arguments, sets create or rename wording, and on submit hands the trimmed name to saveBook.
 * createObserver closes the dialog on success; on failure it shows the error and unlocks submit.
 */
package com.zenlazo.learn.app.grammar.collect.book

import android.os.Bundle
import app.base.BaseVmFragment
import app.ui2.getText as textString
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.grammar.common.GrammarUserBook
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.DialogNoteEditBinding

/** Makes a grammar book, or renames the one given ("bundle_key_book"). */
class GrammarUserBookDialog : BaseVmFragment<GrammarUserBookViewModel, DialogNoteEditBinding>() {

    /**
     * Null means a new book; otherwise its name fills the field and its id goes into the rename.
     */
    private var book: GrammarUserBook? = null

    override fun createObserver() {
        viewModel.saveResult.observe(viewLifecycleOwner) { result ->
            handleResult(result, { dismiss() }, {
                showFragmentToast(it.errorMsg)
                binding.textSubmit.isClickable = true
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Read here: the base screen runs initView before initData.
        book = arguments?.getSerializable("bundle_key_book") as GrammarUserBook?
        binding.apply {
            textTitle.text = if (book == null) "新建语法本" else "修改语法本"
            // The layout's default-book part does not apply to book names.
            layoutDefault.setGone()
            editNote.hint = "语法本名称"
            book?.let { editNote.setText(it.name) }
            textCancel.setDebouncedClickListener { dismiss() }
            textSubmit.setDebouncedClickListener {
                // Trimmed first, so a name of only spaces counts as empty and never reaches the
                // server.
                val name = editNote.textString().trim()
                if (name.isEmpty()) {
                    showFragmentToast("请输入语法本名称")
                    return@setDebouncedClickListener
                }
                // Stays locked until saveResult arrives, so repeated taps cannot send a second
                // save; only the error branch unlocks it.
                textSubmit.isClickable = false
                viewModel.saveBook(book, name)
            }
        }
    }
}
