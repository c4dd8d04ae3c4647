/*
 * Shows an article's key words in a paged list with pull to refresh and load more. initView copies
 * the id and type from the arguments into ReadingWordViewModel, whose refresh picks the reading or
 * listening endpoint. Each resulting page state goes to handleState together with the adapter,
 * load-sir, list and refresh layout.
 */
package com.zenlazo.learn.app.reading.word

import app.listener.MultiCallback
import app.ui.listener.DispatchingListener
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.handleState
import com.zenlazo.learn.app.common.ext.navToDictWordDetail
import com.zenlazo.learn.app.common.ext.setRefreshListener
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.explore.TitleAdapter
import com.zenlazo.learn.databinding.FragmentListBinding

/**
 * The words of an article ("bundle_key_id"): a reading article's, or a listening article's when
 * "bundle_key_type" is 1; one opens its dictionary entry.
 */
class ReadingWordListFragment : BaseLoadingFragment<ReadingWordViewModel, FragmentListBinding>() {

    /**
     * Each row shows word, kana and meaning, separated by two spaces.
     */
    val adapter = TitleAdapter<DWordSearch> { "${it.word}  ${it.kana}  ${it.inter}" }

    lateinit var loadsir: LoadService<Any>

    override fun initView() {
        viewModel.articleId = arguments?.getString("bundle_key_id") ?: ""
        // Missing arguments or a missing key give type 0, which uses the reading endpoint.
        viewModel.type = arguments?.getInt("bundle_key_type", 0) ?: 0
        binding.toolbar.setupToolbar("重点词汇") { NavHostFragment.findNavController(this).popBackStack() }
        loadsir = binding.swipeRefresh.bindLoadSir {
            loadsir.showLoading()
            viewModel.refresh(true)
        }
        binding.recycler.run {
            useDefaultLoadMore()
            setLoadMoreListener(DispatchingListener(this@ReadingWordListFragment, 22))
            setupRecycler(LinearLayoutManager(context), this@ReadingWordListFragment.adapter)
        }
        adapter.setOnItemClickListener(MultiCallback(this, 23))
        // A pull restarts from page 0, the same as the load-sir retry above.
        binding.swipeRefresh.setRefreshListener { viewModel.refresh(true) }
    }

    override fun createObserver() {
        viewModel.listState.observe(viewLifecycleOwner) {
            handleState(it, adapter, loadsir, binding.recycler, binding.swipeRefresh)
        }
    }

    override fun initListener() {
        // The loading state covers the list only while it has no rows, so rows kept in the adapter
        // stay visible while page 0 reloads on a rebuilt view.
        if (adapter.data.isEmpty()) loadsir.showLoading()
        viewModel.refresh(true)
    }
}
