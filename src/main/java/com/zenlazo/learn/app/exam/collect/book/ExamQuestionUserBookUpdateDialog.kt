/*
 * Renames a question book, or creates one when no book is passed, through the activity-scoped
 * ExamQuestionUserBookViewModel that the book list also observes. Submit ignores blank names and
 * disables itself while the request runs. On success it closes the dialog; on failure it shows a
 * toast and enables submit again.
 */
package com.zenlazo.learn.app.exam.collect.book

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.base.BaseVmFragment
import app.ui2.getText as textString
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.DialogNoteEditBinding

/** Names a question book (argument bundle_key_book) or, without one, makes a new one. */
class ExamQuestionUserBookUpdateDialog : BaseVmFragment<BaseViewModel, DialogNoteEditBinding>() {

    private val bookViewModel by activityViewModels<ExamQuestionUserBookViewModel>()

    private var book: ExamQuestionUserBook? = null

    override fun createObserver() {
        bookViewModel.updateResult.observe(viewLifecycleOwner) { result ->
            handleResult(result, { dismiss() }, {
                showFragmentToast(it.errorMsg)
                binding.textSubmit.isClickable = true
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Read here: the base screen runs initView before initData.
        book = arguments?.getSerializable("bundle_key_book") as? ExamQuestionUserBook
        binding.apply {
            textTitle.text = if (book == null) "新建收藏夹" else "重命名收藏夹"
            layoutDefault.setGone()
            editNote.hint = "收藏夹名称"
            editNote.setText(book?.name.orEmpty())
            textCancel.setDebouncedClickListener { dismiss() }
            textSubmit.setDebouncedClickListener {
                val name = editNote.textString()
                // Names made only of whitespace count as blank and send nothing.
                if (name.isBlank()) {
                    showFragmentToast("请输入收藏夹名称")
                    return@setDebouncedClickListener
                }
                // Blocks repeated submits until updateResult answers; only the error path enables
                // the button again.
                textSubmit.isClickable = false
                // A null book sends an empty bookId, which updateBook documents as creating a new
                // book.
                bookViewModel.updateBook(book?.objectId.orEmpty(), name)
            }
        }
    }
}
