/*
 * Lists the user's collected songs page by page, with a heart on each row, and keeps each heart in
 * step with collect and uncollect outcomes. initView binds LoadSir, load-more, item clicks, heart
 * clicks and pull-to-refresh. createObserver hands each page state to handleState and applies each
 * collect outcome to its row.
 */
package com.zenlazo.learn.app.lyrics.collect

import app.listener.MultiCallback
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.ui3.ViewActionListener
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.handleState
import com.zenlazo.learn.app.common.ext.navToLyricsDetail
import com.zenlazo.learn.app.common.ext.setRefreshListener
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.dict.collect.add.MultiEventListener
import com.zenlazo.learn.databinding.FragmentListBinding

/** The songs the user collected; one opens its lyrics, its heart uncollects (or collects again). */
class LyricsCollectFragment : BaseLoadingFragment<LyricsCollectViewModel, FragmentListBinding>() {

    val listAdapter = LyricsCollectAdapter()

    val adapter get() = listAdapter

    lateinit var loadsir: LoadService<Any>

    override fun initView() {
        binding.toolbar.setupToolbar("歌词收藏") { NavHostFragment.findNavController(this).popBackStack() }
        // Retry from the LoadSir view shows loading and reloads from page 1.
        loadsir = binding.swipeRefresh.bindLoadSir {
            loadsir.showLoading()
            viewModel.getCollectList(true)
        }
        binding.recycler.run {
            useDefaultLoadMore()
            setLoadMoreListener(MultiCallback(this@LyricsCollectFragment, 21))
            setupRecycler(LinearLayoutManager(context), listAdapter)
        }
        listAdapter.setOnItemClickListener(MultiEventListener(this, 18))
        listAdapter.setOnItemChildClickListener(ViewActionListener(this, 16))
        binding.swipeRefresh.setRefreshListener { viewModel.getCollectList(true) }
    }

    override fun createObserver() {
        viewModel.listState.observe(viewLifecycleOwner) {
            handleState(it, listAdapter, loadsir, binding.recycler, binding.swipeRefresh)
        }
        viewModel.collectResult.observe(viewLifecycleOwner) { result ->
            if (result.success) {
                // Rows are matched to the outcome's id by objectId; a song no longer in the list
                // (index -1) is left alone.
                val index = listAdapter.data.indexOfFirst { it.objectId == result.id }
                if (index >= 0) {
                    // A collect sets the heart and an uncollect clears it; the row stays in the
                    // list either way, so it can be collected again.
                    listAdapter.data[index].selected = result.collected
                    listAdapter.notifyItemChanged(index)
                }
            } else {
                // On failure the row keeps its heart, and only the message is shown.
                showFragmentToast(result.message)
            }
        }
    }

    override fun initListener() {
        // The loading view shows only on an empty list, and the request always restarts at page 1.
        if (listAdapter.data.isEmpty()) loadsir.showLoading()
        viewModel.getCollectList(true)
    }
}
