/*
 * Lists the user's own songs page by page: LyricsMineViewModel delivers page states, and
 * handleState applies them to the adapter, LoadSir, the list and the refresh layout.
 */
package com.zenlazo.learn.app.lyrics.mine

import app.listener.MultiCallback
import app.ui.listener.DispatchingListener
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.handleState
import com.zenlazo.learn.app.common.ext.navToLyricsDetail
import com.zenlazo.learn.app.common.ext.setRefreshListener
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.explore.TitleAdapter
import com.zenlazo.learn.app.lyrics.common.LyricsSearch
import com.zenlazo.learn.databinding.FragmentListBinding

/** The songs the user added to their own; one opens its lyrics as the user's. */
class LyricsMineFragment : BaseLoadingFragment<LyricsMineViewModel, FragmentListBinding>() {

    /**
     * Same row text as the lyrics home: the name, two spaces, then the artist or nothing.
     */
    val adapter = TitleAdapter<LyricsSearch> { "${it.name}  ${it.artist ?: ""}" }

    lateinit var loadsir: LoadService<Any>

    override fun initView() {
        binding.toolbar.setupToolbar("我的歌词") { NavHostFragment.findNavController(this).popBackStack() }
        loadsir = binding.swipeRefresh.bindLoadSir {
            loadsir.showLoading()
            // Retry from LoadSir shows loading and restarts at page 1.
            viewModel.refresh(true)
        }
        binding.recycler.run {
            useDefaultLoadMore()
            setLoadMoreListener(DispatchingListener(this@LyricsMineFragment, 21))
            setupRecycler(LinearLayoutManager(context), this@LyricsMineFragment.adapter)
        }
        adapter.setOnItemClickListener(MultiCallback(this, 22))
        // Passes true, so paging restarts at page 1.
        binding.swipeRefresh.setRefreshListener { viewModel.refresh(true) }
    }

    override fun createObserver() {
        viewModel.listState.observe(viewLifecycleOwner) {
            handleState(it, adapter, loadsir, binding.recycler, binding.swipeRefresh)
        }
    }

    override fun initListener() {
        // The loading view shows only while no rows are held, and the list is always fetched again
        // from page 1.
        if (adapter.data.isEmpty()) loadsir.showLoading()
        viewModel.refresh(true)
    }
}
