package com.zenlazo.learn.app.dict.example.list

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.handleState
import com.zenlazo.learn.app.common.ext.navToDictWordDetailSheet
import com.zenlazo.learn.app.common.ext.setEmptyView
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.dict.common.DExampleUserBook
import com.zenlazo.learn.databinding.FragmentDictUserbookListBinding

/** An example book's examples; a word of a sentence opens its entry in a sheet. */
class DictExampleUserBookExampleListFragment :
    BaseLoadingFragment<DictExampleUserBookExampleListViewModel, FragmentDictUserbookListBinding>() {

    val adapter = DictExampleListAdapter()
    private lateinit var loadsir: LoadService<Any>

    override fun initView(bundle: Bundle?) {
        viewModel.book = arguments?.getSerializable("bundle_key_book") as DExampleUserBook?
        binding.apply {
            toolbar.title = viewModel.book?.name ?: ""
            setNavigationClick({ findNavController().navigateUp() }, toolbar)
            loadsir = swipeRefresh.bindLoadSir {
                loadsir.showLoading()
                viewModel.loadData(true)
            }
            recycler.setupRecycler(LinearLayoutManager(context), adapter)
            // MultiEventListener(this, 4) once the dispatchers are in the build
            recycler.setEmptyView("暂时没有例句") { viewModel.loadData(false) }
            swipeRefresh.setOnRefreshListener { viewModel.loadData(true) }
        }
        // ViewActionListener(this, ...) once the dispatchers are in the build
        adapter.onWordClickListener = DictExampleListAdapter.OnWordClickListener { navToDictWordDetailSheet(it) }
    }

    override fun createObserver() {
        viewModel.listData.observe(viewLifecycleOwner) { handleState(it, adapter, loadsir, binding.recycler, binding.swipeRefresh) }
    }

    override fun initListener() {
        loadsir.showLoading()
        viewModel.loadData(true)
    }
}
