/*
 * Shows the questions of one error book. initView hands the book's objectId to the view model
 * before any load, and each questionData result fills the adapter and sets the LoadSir page to
 * empty, error or content. The first load and the retry show the loading page, while a pull
 * reloads under the swipe spinner instead.
 */
package com.zenlazo.learn.app.exam.error.list

import app.listener.MultiCallback
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.ui2.setGone
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.navToExamQuestionDetail
import com.zenlazo.learn.app.common.ext.setRefreshListener
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.exam.common.ExamQuestionErrorBook
import com.zenlazo.learn.app.exam.search.ExamQuestionSearchAdapter
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.FragmentListBinding

/** The questions of an error book (argument bundle_key_book); a question opens its detail. */
class ExamQuestionErrorBookListFragment : BaseLoadingFragment<ExamQuestionErrorBookListViewModel, FragmentListBinding>() {

    val adapter = ExamQuestionSearchAdapter()

    lateinit var loadsir: LoadService<Any>

    override fun createObserver() {
        // Each result stops the refresh spinner first, so a failed pull does not leave it
        // spinning.
        viewModel.questionData.observe(viewLifecycleOwner) { result ->
            binding.swipeRefresh.isRefreshing = false
            handleResult(result, {
                adapter.setList(it)
                if (it.isEmpty()) loadsir.showEmpty() else loadsir.showSuccess()
            }, {
                loadsir.showError(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing or wrong-typed argument gives null, which leaves bookId empty and the title at
        // "错题"; the request is still sent with the empty id.
        val book = arguments?.getSerializable("bundle_key_book") as? ExamQuestionErrorBook
        viewModel.bookId = book?.objectId.orEmpty()
        binding.toolbar.setupToolbar(book?.name ?: "错题") { findNavController().navigateUp() }
        // The shared list layout carries a textEdit view that this screen does not use.
        binding.textEdit.setGone()
        binding.recycler.setupRecycler(LinearLayoutManager(context), adapter)
        loadsir = binding.recycler.bindLoadSir {
            loadsir.showLoading()
            viewModel.refresh(true)
        }
        binding.swipeRefresh.setRefreshListener { viewModel.refresh(false) }
        adapter.setOnItemClickListener(MultiCallback(this, 9))
    }

    override fun initListener() {
        loadsir.showLoading()
        viewModel.refresh(true)
    }
}
