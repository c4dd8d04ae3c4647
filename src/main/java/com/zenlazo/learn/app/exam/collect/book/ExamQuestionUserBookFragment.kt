/*
 * Lists the user's question books and manages them. loadBooks fills bookData, and each result ends
 * the refresh spinner and either fills the adapter or shows the error through LoadSir. A row's
 * menu icon offers to delete the book or rename it in the update dialog, and the new-book button
 * opens that dialog with no book. A successful delete reloads the list. A rename or creation
 * reported by the dialog also reloads it, arriving through the activity-scoped view model that
 * both screens obtain with activityViewModels.
 */
package com.zenlazo.learn.app.exam.collect.book

import app.ui.listener.DispatchingListener
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.ui2.setDebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.navToExamQuestionUserBookCollect
import com.zenlazo.learn.app.common.ext.navToExamQuestionUserBookUpdateDialog
import com.zenlazo.learn.app.common.ext.setRefreshListener
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.ext.showMessage as showConfirmDialog
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.FragmentListBinding

/**
 * The user's question books (收藏): a book opens its questions; its menu names or deletes it; new
 * makes one.
 */
class ExamQuestionUserBookFragment : BaseLoadingFragment<ExamQuestionUserBookViewModel, FragmentListBinding>() {

    /** The update dialog's view model: a book it names or makes reloads the list. */
    private val updateViewModel by activityViewModels<ExamQuestionUserBookViewModel>()

    /**
     * Assigned in initView; initListener reads it, so initView must have run first.
     */
    lateinit var loadsir: LoadService<Any>

    val listAdapter = object : BaseQuickAdapter<ExamQuestionUserBook, BaseViewHolder>(R.layout.item_exam_question_user_book) {
        init {
            // Registers the menu icon for child clicks, which the child-click listener set in
            // initView turns into the book dialog.
            addChildClickViewIds(R.id.imageMenu)
        }

        override fun convert(holder: BaseViewHolder, item: ExamQuestionUserBook) {
            holder.setText(R.id.textName, item.name)
            // e.g. num 12 shows as 12题.
            holder.setText(R.id.textNum, "${item.num}题")
            // The default-book tag shows only when def is 1; any other value hides it.
            holder.setGone(R.id.textDef, item.def != 1)
        }
    }

    override fun createObserver() {
        // Every result stops the swipe spinner, success or not. An empty list still shows the
        // success state, with no rows.
        viewModel.bookData.observe(viewLifecycleOwner) { result ->
            binding.swipeRefresh.isRefreshing = false
            handleResult(result, {
                listAdapter.setList(it)
                loadsir.showSuccess()
            }, {
                loadsir.showError(it.errorMsg)
            })
        }
        // A failed delete only shows a toast; the list stays as it was.
        viewModel.deleteResult.observe(viewLifecycleOwner) { result ->
            handleResult(result, { viewModel.loadBooks() }, { showFragmentToast(it.errorMsg) })
        }
        // Only success is handled here; the update dialog shows failures itself.
        updateViewModel.updateResult.observe(viewLifecycleOwner) { result ->
            handleResult(result, { viewModel.loadBooks() })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setupToolbar("我的收藏") { findNavController().navigateUp() }
        binding.textEdit.text = "新建收藏夹"
        binding.textEdit.setDebouncedClickListener { navToExamQuestionUserBookUpdateDialog(null) }
        binding.recycler.setupRecycler(LinearLayoutManager(context), listAdapter)
        // The block reads loadsir only when it runs, after bindLoadSir has returned and assigned
        // it.
        loadsir = binding.recycler.bindLoadSir {
            loadsir.showLoading()
            viewModel.loadBooks()
        }
        binding.swipeRefresh.setRefreshListener { viewModel.loadBooks() }
        listAdapter.setOnItemClickListener(DispatchingListener(this, 8))
        // position indexes the adapter's current data, which picks the book whose menu icon was
        // tapped.
        listAdapter.setOnItemChildClickListener { _, _, position ->
            val book = listAdapter.data[position]
            // The positive button deletes by objectId. The negative button opens the update dialog
            // with this book, so it renames instead of creating.
            showConfirmDialog("收藏夹「${book.name}」", positiveButtonText = "删除", positiveAction = {
                viewModel.deleteBook(book.objectId)
            }, negativeButtonText = "重命名", negativeAction = {
                navToExamQuestionUserBookUpdateDialog(book)
            })
        }
    }

    override fun initListener() {
        loadsir.showLoading()
        viewModel.loadBooks()
    }
}
