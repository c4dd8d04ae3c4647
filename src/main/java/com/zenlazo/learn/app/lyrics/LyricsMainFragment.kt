/*
 * Shows the lyrics home: a header of entry points (make, search, ranking, collected, the user's
 * songs) above a list of songs that the view model loads. initView builds the header, binds
 * LoadSir to the swipe layout and wires pull-to-refresh. createObserver turns each songs result
 * into list rows and an empty, success or error view. initListener starts the first load. initView
 * has to run first, because the other two use loadsir and the adapter that it sets up.
 */
package com.zenlazo.learn.app.lyrics

import android.view.ViewGroup
import app.ui.listener.DispatchingListener
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import com.afollestad.materialdialogs.utils.AppHelpers
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToLyricsCollect
import com.zenlazo.learn.app.common.ext.navToLyricsMake
import com.zenlazo.learn.app.common.ext.navToLyricsMine
import com.zenlazo.learn.app.common.ext.navToLyricsSearch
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
import com.zenlazo.learn.app.lyrics.common.LyricsSearch
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.FragmentListBinding
import com.zenlazo.learn.databinding.LayoutLyricsHeadViewBinding

/** The lyrics home: search, the ranking, the collected and the user's songs, making one; the songs most collected first, each opening its lyrics. */
class LyricsMainFragment : BaseLoadingFragment<LyricsMainViewModel, FragmentListBinding>() {

    /**
     * Row text is the name, two spaces, then the artist; a song named A with no artist shows as
     * "A" followed by two spaces.
     */
    val listAdapter = TitleAdapter<LyricsSearch> { "${it.name}  ${it.artist ?: ""}" }

    lateinit var loadsir: LoadService<Any>

    override fun initView() {
        binding.toolbar.setupToolbar("歌词") { NavHostFragment.findNavController(this).popBackStack() }
        val head = LayoutLyricsHeadViewBinding.inflate(layoutInflater)
        // Inflated without a parent, the header has no layout params, so these make it span the
        // list's width and wrap its height.
        head.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // No banners here.
        head.bannerView.setGone()
        // Opens the make screen with an empty id; LyricsMakeViewModel takes an empty lyricsId as a
        // new song.
        head.layoutLyricsMake.setDebouncedClickListener { navToLyricsMake("") }
        head.layoutSearch.setDebouncedClickListener { navToLyricsSearch() }
        head.layoutLyricsRanking.setDebouncedClickListener { AppHelpers.navigate(findNavController(), R.id.lyricsRankingFragment) }
        head.layoutLyricsCollect.setDebouncedClickListener { navToLyricsCollect() }
        head.layoutLyricsMine.setDebouncedClickListener { navToLyricsMine() }
        head.textRecommend.text = "热门歌曲"
        // The lambda reads loadsir, which this same statement assigns, so it must not run before
        // bindLoadSir returns; it shows loading and requests the songs again.
        loadsir = binding.swipeRefresh.bindLoadSir {
            loadsir.showLoading()
            viewModel.load()
        }
        binding.recycler.run {
            addHeaderView(head.root)
            setupRecycler(LinearLayoutManager(context), listAdapter)
        }
        listAdapter.setOnItemClickListener(DispatchingListener(this, 20))
        binding.swipeRefresh.setRefreshListener { viewModel.load() }
    }

    override fun createObserver() {
        viewModel.songs.observe(viewLifecycleOwner) { result ->
            binding.swipeRefresh.isRefreshing = false
            handleResult(result, {
                listAdapter.setList(it)
                if (it.isEmpty()) loadsir.showEmpty() else loadsir.showSuccess()
            }, { loadsir.showError(it.errorMsg) })
        }
    }

    override fun initListener() {
        // Shows the loading view only when no rows are held, so a reload keeps the existing rows
        // on screen.
        if (listAdapter.data.isEmpty()) loadsir.showLoading()
        viewModel.load()
    }
}
