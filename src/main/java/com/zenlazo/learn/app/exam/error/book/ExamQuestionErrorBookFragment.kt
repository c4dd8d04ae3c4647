/*
 * Lists the user's error books and lets each be opened or deleted. The view model's bookData
 * results fill the adapter and set the LoadSir page to loading, empty, error or content. A
 * confirmed delete goes out through deleteBook, and its success on deleteResult reloads the list.
 * initView must run before initListener, since the retry callback and the first load both use the
 * loadsir it binds.
 */
package com.zenlazo.learn.app.exam.error.book

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import com.afollestad.materialdialogs.utils.AppHelpers
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.setRefreshListener
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.ext.showMessage as showConfirmDialog
import com.zenlazo.learn.app.exam.common.ExamQuestionErrorBook
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.FragmentExamQuestionErrorBookBinding

/** The error books: one a paper, with its number of questions; a book opens its questions, its menu deletes it. */
class ExamQuestionErrorBookFragment : BaseLoadingFragment<ExamQuestionErrorBookViewModel, FragmentExamQuestionErrorBookBinding>() {

    lateinit var loadsir: LoadService<Any>

    /**
     * Each row shows a book's name and count, e.g. num 12 gives "12题"; text_def is hidden on every
     * row. Registering imageMenu in init sends taps on that view to the child-click listener
     * instead of the row click.
     */
    val listAdapter = object : BaseQuickAdapter<ExamQuestionErrorBook, BaseViewHolder>(R.layout.item_exam_question_error_book) {
        init {
            addChildClickViewIds(R.id.imageMenu)
        }

        override fun convert(holder: BaseViewHolder, item: ExamQuestionErrorBook) {
            holder.setText(R.id.text_name, item.name)
            holder.setText(R.id.text_num, "${item.num}题")
            holder.setGone(R.id.text_def, true)
        }
    }

    override fun createObserver() {
        // Every result ends the pull-to-refresh spinner, whether it succeeded or failed; an empty
        // list shows the empty page rather than a blank list.
        viewModel.bookData.observe(viewLifecycleOwner) { result ->
            binding.swipeRefresh.isRefreshing = false
            handleResult(result, {
                listAdapter.setList(it)
                if (it.isEmpty()) loadsir.showEmpty() else loadsir.showSuccess()
            }, {
                loadsir.showError(it.errorMsg)
            })
        }
        // Only success is handled here: the list is reloaded without the loading page, so the
        // deleted book drops out.
        viewModel.deleteResult.observe(viewLifecycleOwner) { result ->
            handleResult(result, { viewModel.refresh(false) })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setupToolbar("错题本") { findNavController().navigateUp() }
        binding.recycler.setupRecycler(LinearLayoutManager(context), listAdapter)
        loadsir = binding.recycler.bindLoadSir {
            loadsir.showLoading()
            viewModel.refresh(true)
        }
        binding.swipeRefresh.setRefreshListener { viewModel.refresh(false) }
        // The tapped book is passed whole, under the same key the list screen reads it back from.
        listAdapter.setOnItemClickListener { _, _, position ->
            AppHelpers.navigate(findNavController(), R.id.examQuestionErrorBookListFragment, Bundle().apply {
                putSerializable("bundle_key_book", listAdapter.data[position])
            })
        }
        // The book is read when the menu is tapped, so the dialog text and the delete both refer
        // to that row even if the list reloads before the user confirms.
        listAdapter.setOnItemChildClickListener { _, _, position ->
            val book = listAdapter.data[position]
            showConfirmDialog("确定删除错题本「${book.name}」吗？", negativeButtonText = "取消", positiveAction = {
                viewModel.deleteBook(book.objectId)
            })
        }
    }

    override fun initListener() {
        loadsir.showLoading()
        viewModel.refresh(true)
    }
}
