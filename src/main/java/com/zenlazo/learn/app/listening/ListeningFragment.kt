/*
 * Shows listening articles page by page from ListeningViewModel. refresh(true) restarts at page 0,
 * listState carries each page as a PageState, and handleState applies it to the adapter, LoadSir,
 * the recycler's load-more and the swipe refresh. Load-more goes to a DispatchingListener and row
 * clicks to a MultiCallback, both built with this fragment.
 */
package com.zenlazo.learn.app.listening

import app.listener.MultiCallback
import app.ui.listener.DispatchingListener
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.handleState
import com.zenlazo.learn.app.common.ext.navToListeningDetail
import com.zenlazo.learn.app.common.ext.setRefreshListener
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.databinding.FragmentListBinding

/** The listening articles, page by page; one opens its detail. */
class ListeningFragment : BaseLoadingFragment<ListeningViewModel, FragmentListBinding>() {

    val adapter = ListeningAdapter()

    lateinit var loadsir: LoadService<Any>

    override fun initView() {
        binding.toolbar.setupToolbar("听力") { NavHostFragment.findNavController(this).popBackStack() }
        loadsir = binding.swipeRefresh.bindLoadSir {
            loadsir.showLoading()
            viewModel.refresh(true)
        }
        binding.recycler.run {
            useDefaultLoadMore()
            setLoadMoreListener(DispatchingListener(this@ListeningFragment, 18))
            setupRecycler(LinearLayoutManager(context), this@ListeningFragment.adapter)
        }
        adapter.setOnItemClickListener(MultiCallback(this, 20))
        // A pull to refresh reloads from the first page.
        binding.swipeRefresh.setRefreshListener { viewModel.refresh(true) }
    }

    override fun createObserver() {
        viewModel.listState.observe(viewLifecycleOwner) {
            handleState(it, adapter, loadsir, binding.recycler, binding.swipeRefresh)
        }
    }

    override fun initListener() {
        // The loading view covers the screen only while the adapter has no rows, so rows kept from
        // before stay visible during the reload.
        if (adapter.data.isEmpty()) loadsir.showLoading()
        viewModel.refresh(true)
    }
}
