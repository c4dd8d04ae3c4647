/*
 * Shows a name field for a collect book: with no book argument it creates a new book, otherwise it
 * renames the given one. Save sends the trimmed name through DictUserBookViewModel.update. On
 * success the returned book is posted on appViewModel, a refresh is requested and the dialog
 * closes; on failure the error message is shown and the dialog stays open.
 */
package com.zenlazo.learn.app.dict.collect.book

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.ui2.setDebouncedClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.common.ext.handleResult
import dialog.BaseDialogFragment

/** The collect book's name edit (the book menu's 编辑), or a new book's name: saved on the server. */
class DictUserBookUpdateDialog : BaseDialogFragment() {

    /**
     * This view model belongs to the dialog alone, so bookResult here carries only this dialog's
     * saves.
     */
    private val viewModel by viewModels<DictUserBookViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_dict_user_book_update, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val book = arguments?.getSerializable("bundle_key_book") as DUserBook?
        view.requireViewById<TextView>(R.id.text_title).text = if (book == null) "新建单词本" else "修改收藏本名称"
        val edit = view.requireViewById<EditText>(R.id.edit_name)
        edit.setText(book?.name ?: "")
        view.requireViewById<View>(R.id.button_cancel).setDebouncedClickListener { dismiss() }
        view.requireViewById<View>(R.id.button_save).setDebouncedClickListener {
            val name = edit.text.toString().trim()
            // A blank or all-space name is refused before any request is made.
            if (name.isEmpty()) showFragmentToast("请输入名称") else viewModel.update(book, name)
        }
        viewModel.bookResult.observe(viewLifecycleOwner) { result ->
            handleResult(result, {
                // A new book goes out on newUserBookEvent and a renamed one on userBookEvent; both
                // cases also set refreshEvent.
                if (book == null) appViewModel.newUserBookEvent.value = it else appViewModel.userBookEvent.value = it
                appViewModel.refreshEvent.value = true
                dismiss()
            }) { showFragmentToast(it.errorMsg) }
        }
    }
}
