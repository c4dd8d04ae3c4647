/*
 * A paged list of the grammars the user has notes on, backed by GrammarNoteViewModel. The first
 * show, pull-to-refresh and the load layer's retry all call refresh(true), which restarts at page
 * 0. Each listState value goes to handleState, which updates the adapter, the load layer, the
 * load-more footer and the refresh spinner together.
 */
package com.zenlazo.learn.app.grammar.note

import app.listener.MultiCallback
import app.ui.listener.DispatchingListener
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.handleState
import com.zenlazo.learn.app.common.ext.navToGrammarDetail
import com.zenlazo.learn.app.common.ext.setRefreshListener
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.explore.TitleAdapter
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import com.zenlazo.learn.databinding.FragmentListBinding

/** The grammars the user wrote notes on, each with its note; one opens its detail. */
class GrammarNoteListFragment : BaseLoadingFragment<GrammarNoteViewModel, FragmentListBinding>() {

    /**
     * Each row shows the grammar above its note; a null note becomes an empty second line rather
     * than the text null.
     */
    val adapter = TitleAdapter<GrammarSearch> { "${it.grammar}\n${it.note ?: ""}" }

    lateinit var loadsir: LoadService<Any>

    override fun initView() {
        binding.toolbar.setupToolbar("语法笔记") { NavHostFragment.findNavController(this).popBackStack() }
        // The retry lambda reads loadsir, which this same statement assigns; that is fine because
        // the lambda runs only later.
        loadsir = binding.swipeRefresh.bindLoadSir {
            loadsir.showLoading()
            viewModel.refresh(true)
        }
        binding.recycler.run {
            useDefaultLoadMore()
            setLoadMoreListener(DispatchingListener(this@GrammarNoteListFragment, 10))
            setupRecycler(LinearLayoutManager(context), this@GrammarNoteListFragment.adapter)
        }
        adapter.setOnItemClickListener(MultiCallback(this, 12))
        binding.swipeRefresh.setRefreshListener { viewModel.refresh(true) }
    }

    override fun createObserver() {
        viewModel.listState.observe(viewLifecycleOwner) {
            handleState(it, adapter, loadsir, binding.recycler, binding.swipeRefresh)
        }
    }

    override fun initListener() {
        // The loading layer shows only while nothing is listed, so rows already on screen stay
        // visible during the refresh.
        if (adapter.data.isEmpty()) loadsir.showLoading()
        viewModel.refresh(true)
    }
}
