/*
 * Shows the user's exam records, for one paper or for all, from the view model's historyListData.
 * initView reads the paper id from the arguments, and every load passes it: the first load, a
 * retry and a pull. Records arrive newest first, because the view model sorts them by end time,
 * descending.
 */
package com.zenlazo.learn.app.exam.history

import app.ui.UiEventListener
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.ui2.setGone
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.navToExamResult
import com.zenlazo.learn.app.common.ext.setRefreshListener
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.FragmentListBinding

/**
 * The user's exam records, all papers' or one paper's (argument bundle_key_exam_paper: its id); a
 * record opens its result.
 */
class ExamPaperHistoryFragment : BaseLoadingFragment<ExamPaperHistoryViewModel, FragmentListBinding>() {

    /**
     * Created on first access, which is setupRecycler in initView, with an empty list that later
     * results replace through setList.
     */
    val mAdapter by lazy { ExamHistoryAdapter(arrayListOf(), R.layout.item_exam_paper_history2) }

    /** The paper whose records are shown; "" for all. */
    var examType = ""

    lateinit var loadsir: LoadService<Any>

    override fun createObserver() {
        // Each result ends the spinner; an empty list shows the empty page rather than a blank
        // list.
        viewModel.historyListData.observe(viewLifecycleOwner) { result ->
            binding.swipeRefresh.isRefreshing = false
            handleResult(result, {
                mAdapter.setList(it)
                if (it.isEmpty()) loadsir.showEmpty() else loadsir.showSuccess()
            }, {
                loadsir.showError(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing argument gives "", the all-papers case.
        examType = arguments?.getString("bundle_key_exam_paper").orEmpty()
        binding.toolbar.setupToolbar("考试记录") { findNavController().navigateUp() }
        // The shared list layout's textEdit is not used on this screen.
        binding.textEdit.setGone()
        binding.recycler.setupRecycler(LinearLayoutManager(context), mAdapter)
        loadsir = binding.recycler.bindLoadSir {
            loadsir.showLoading()
            viewModel.loadHistory(examType, true)
        }
        // A pull asks in the same way as the first load, with refresh set.
        binding.swipeRefresh.setRefreshListener { viewModel.loadHistory(examType, true) }
        mAdapter.setOnItemClickListener(UiEventListener(this, 7))
    }

    override fun initListener() {
        loadsir.showLoading()
        viewModel.loadHistory(examType, true)
    }
}
