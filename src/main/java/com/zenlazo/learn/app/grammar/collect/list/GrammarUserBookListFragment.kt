/*
 * Shows the grammars in one user book, page by page. initView puts the book from the arguments
 * into the view model's bookId and wires paging, refresh and taps. createObserver passes each
 * PageState to handleState, which updates the adapter, LoadSir, load-more and the refresh spinner
 * together. The first show, the retry and every refresh call loadData(true).
 */
package com.zenlazo.learn.app.grammar.collect.list

import app.ui.UiEventListener
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.ui3.ViewActionListener
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.handleState
import com.zenlazo.learn.app.common.ext.navToGrammarDetail
import com.zenlazo.learn.app.common.ext.setRefreshListener
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.grammar.common.GrammarUserBook
import com.zenlazo.learn.app.grammar.plan.book.grammar.GrammarListAdapter
import com.zenlazo.learn.databinding.FragmentListBinding

/** The grammars of one of the user's grammar books ("bundle_key_book"); one opens its detail. */
class GrammarUserBookListFragment : BaseLoadingFragment<GrammarUserBookListViewModel, FragmentListBinding>() {

    val mAdapter = GrammarListAdapter()

    lateinit var loadsir: LoadService<Any>

    override fun initView() {
        // Without a book, bookId becomes empty and the toolbar title blank; loading still runs
        // with that empty id.
        val book = arguments?.getSerializable("bundle_key_book") as GrammarUserBook?
        viewModel.bookId = book?.objectId ?: ""
        binding.toolbar.setupToolbar(book?.name ?: "") { NavHostFragment.findNavController(this).popBackStack() }
        loadsir = binding.swipeRefresh.bindLoadSir {
            loadsir.showLoading()
            // Retry starts again from the first page.
            viewModel.loadData(true)
        }
        binding.recycler.run {
            useDefaultLoadMore()
            setLoadMoreListener(ViewActionListener(this@GrammarUserBookListFragment, 9))
            setupRecycler(LinearLayoutManager(context), mAdapter)
        }
        mAdapter.setOnItemClickListener(UiEventListener(this, 9))
        binding.swipeRefresh.setRefreshListener { viewModel.loadData(true) }
    }

    override fun createObserver() {
        viewModel.listState.observe(viewLifecycleOwner) {
            handleState(it, mAdapter, loadsir, binding.recycler, binding.swipeRefresh)
        }
    }

    override fun initListener() {
        // Covers the list only when the adapter has no rows yet; rows kept from a previous view
        // stay visible during the reload.
        if (mAdapter.data.isEmpty()) loadsir.showLoading()
        viewModel.loadData(true)
    }
}
