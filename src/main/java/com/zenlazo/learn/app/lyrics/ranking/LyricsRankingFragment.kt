package com.zenlazo.learn.app.lyrics.ranking

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.navToLyricsDetail
import com.zenlazo.learn.app.common.ext.setRefreshListener
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.explore.TitleAdapter
import com.zenlazo.learn.app.lyrics.LyricsMainViewModel
import com.zenlazo.learn.app.lyrics.common.LyricsSearch
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.FragmentListBinding

/** The songs ranked by how many users collected them; one opens its lyrics. */
class LyricsRankingFragment : BaseLoadingFragment<LyricsMainViewModel, FragmentListBinding>() {

    val rankingAdapter = TitleAdapter<LyricsSearch> { "${it.name}  ${it.artist ?: ""}" }

    lateinit var loadsir: LoadService<Any>

    override fun initView() {
        binding.toolbar.setupToolbar("排行榜") { NavHostFragment.findNavController(this).popBackStack() }
        loadsir = binding.swipeRefresh.bindLoadSir {
            loadsir.showLoading()
            viewModel.load()
        }
        binding.recycler.setupRecycler(LinearLayoutManager(context), rankingAdapter)
        rankingAdapter.setOnItemClickListener { _, _, position -> navToLyricsDetail(rankingAdapter.data[position].objectId, 0) }
        binding.swipeRefresh.setRefreshListener { viewModel.load() }
    }

    override fun createObserver() {
        viewModel.songs.observe(viewLifecycleOwner) { result ->
            binding.swipeRefresh.isRefreshing = false
            handleResult(result, {
                rankingAdapter.setList(it)
                if (it.isEmpty()) loadsir.showEmpty() else loadsir.showSuccess()
            }, { loadsir.showError(it.errorMsg) })
        }
    }

    override fun initListener() {
        if (rankingAdapter.data.isEmpty()) loadsir.showLoading()
        viewModel.load()
    }
}
