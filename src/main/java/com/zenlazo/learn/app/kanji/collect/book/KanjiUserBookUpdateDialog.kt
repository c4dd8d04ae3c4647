/*
 * Creates or renames one kanji book from a single text field. The dialog reads the optional book
 * from its arguments, shows that book's name for editing, and on submit hands the trimmed name to
 * the view model. The view model calls the server, first publishes the saved book on the app-wide
 * userBookChanged event so that open lists can take it, and then posts the result that closes the
 * dialog. The submit button stays unclickable from the tap until an error arrives, so only one
 * request is in flight at a time.
 */
package com.zenlazo.learn.app.kanji.collect.book

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.base.BaseVmFragment
import app.result.Result2
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.kanji.common.KanjiUserBook
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.databinding.DialogNoteEditBinding
import app.ui2.getText as textString

/** A kanji book made or renamed. */
class KanjiUserBookUpdateViewModel : BaseViewModel() {

    val saveResult = MutableLiveData<Result2<KanjiUserBook>>()

    /** Makes a book named [name], or renames [book]; the app's book event tells the lists. */
    fun saveBook(book: KanjiUserBook?, name: String) = request({
        // With no book the bookId field is sent empty; otherwise it carries the book's objectId.
        apiService().addOrUpdateKanjiBook(AccountHelper.currentUserId(), mapOf("bookId" to (book?.objectId ?: ""), "name" to name))
    }, { saved: KanjiUserBook ->
        appViewModel.userBookChanged.setValue(saved)
        saveResult.value = Result2.Success(saved)
    }, { saveResult.value = Result2.Error(it) })
}

/** Makes a kanji book, or renames the one given ("bundle_key_book") (kanjiUserBookUpdateDialog). */
class KanjiUserBookUpdateDialog : BaseVmFragment<KanjiUserBookUpdateViewModel, DialogNoteEditBinding>() {

    private var book: KanjiUserBook? = null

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
        book = arguments?.getSerializable("bundle_key_book") as KanjiUserBook?
        binding.apply {
            textTitle.text = if (book == null) "新建汉字本" else "修改汉字本"
            layoutDefault.setGone()
            editNote.hint = "汉字本名称"
            book?.let { editNote.setText(it.name) }
            textCancel.setDebouncedClickListener { dismiss() }
            textSubmit.setDebouncedClickListener {
                // Trimming makes a name of only spaces count as empty, so the check below stops it
                // before any request is sent.
                val name = editNote.textString().trim()
                if (name.isEmpty()) {
                    showFragmentToast("请输入汉字本名称")
                    return@setDebouncedClickListener
                }
                textSubmit.isClickable = false
                viewModel.saveBook(book, name)
            }
        }
    }
}
