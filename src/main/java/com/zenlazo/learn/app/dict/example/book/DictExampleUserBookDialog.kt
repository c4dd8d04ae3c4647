/*
 * Names an example book: with no book argument it creates one, otherwise it renames the given
 * book. Both go through one addOrUpdateWordExampleBook request. The saved book comes back in
 * BookViewModel.result. A new book is then posted on appViewModel.newExampleBookEvent, which the
 * example collect sheet adds as its first row, and refreshEvent is set so the example book list
 * reloads.
 */
package com.zenlazo.learn.app.dict.example.book

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.result.Result2
import app.ui2.setDebouncedClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.dict.common.DExampleUserBook
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.common.ext.launchRequest
import dialog.BaseDialogFragment
import androidx.fragment.app.viewModels

/** An example book's name: a new book without one given, else the book renamed; saved on the server. */
class DictExampleUserBookDialog : BaseDialogFragment() {

    /**
     * Scoped to this dialog through viewModels, so its result holds only this dialog's save.
     */
    class BookViewModel : BaseViewModel() {
        val result = MutableLiveData<Result2<DExampleUserBook>>()

        fun save(book: DExampleUserBook?, name: String) {
            val body = hashMapOf("name" to name)
            // Only a rename sends bookId; a new book's body holds the name alone.
            if (book != null) body["bookId"] = book.objectId
            launchRequest({ getApiService().addOrUpdateWordExampleBook(AccountHelper.getUserId(), body) }, result)
        }
    }

    private val viewModel by viewModels<BookViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_dict_user_book_update, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val book = arguments?.getSerializable("bundle_key_book") as DExampleUserBook?
        view.requireViewById<TextView>(R.id.text_title).text = if (book == null) "新建例句本" else "修改例句本名称"
        val edit = view.requireViewById<EditText>(R.id.edit_name)
        edit.setText(book?.name ?: "")
        view.requireViewById<View>(R.id.button_cancel).setDebouncedClickListener { dismiss() }
        view.requireViewById<View>(R.id.button_save).setDebouncedClickListener {
            val name = edit.text.toString().trim()
            // The name is trimmed, and a blank one is refused before any request is made.
            if (name.isEmpty()) showFragmentToast("请输入名称") else viewModel.save(book, name)
        }
        viewModel.result.observe(viewLifecycleOwner) { result ->
            handleResult(result, {
                // A rename posts no book event, only the refresh below.
                if (book == null) appViewModel.newExampleBookEvent.value = it
                appViewModel.refreshEvent.value = true
                dismiss()
            }) { showFragmentToast(it.errorMsg) }
        }
    }
}
