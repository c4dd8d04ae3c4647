package com.zenlazo.learn.app.reading.detail

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.explore.TitleAdapter
import com.zenlazo.learn.app.listening.common.ListeningSingle
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.FragmentListBinding

/** A reading article (bundle_key_id): its title and its sentences. */
class ReadingDetailFragment : BaseLoadingFragment<ReadingDetailViewModel, FragmentListBinding>() {

    val detailAdapter by lazy { TitleAdapter<ListeningSingle> { it.content } }
    lateinit var loadsir: LoadService<Any>

    override fun initView() {
        mViewModel.articleId = arguments?.getString("bundle_key_id") ?: ""
        binding.toolbar.setupToolbar("阅读") { NavHostFragment.findNavController(this).navigateUp() }
        loadsir = binding.swipeRefresh.bindLoadSir {
            loadsir.showLoading()
            mViewModel.getReadingDetail()
        }
        binding.swipeRefresh.isEnabled = false
        binding.recycler.setupRecycler(LinearLayoutManager(context), detailAdapter)
    }

    override fun createObserver() {
        mViewModel.detailResult.observe(viewLifecycleOwner) {
            handleResult(it, onSuccess = { detail ->
                binding.toolbar.title = detail.title
                detailAdapter.setList(detail.articleSingles)
                loadsir.showSuccess()
            }, onError = { error -> loadsir.showError(error.errorMsg) })
        }
    }

    override fun initListener() {
        loadsir.showLoading()
        mViewModel.getReadingDetail()
    }
}
