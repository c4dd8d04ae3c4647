package com.zenlazo.learn.app.reading.history

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.navToReadingDetail
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.explore.TitleAdapter
import com.zenlazo.learn.app.reading.common.Reading
import com.zenlazo.learn.databinding.FragmentListBinding

/** The reading articles opened before, the last one first; one opens again. */
class ReadingHistoryFragment : BaseLoadingFragment<ReadingHistoryViewModel, FragmentListBinding>() {

    val adapter = TitleAdapter<Reading> { it.title }

    lateinit var loadsir: LoadService<Any>

    override fun initView() {
        binding.toolbar.setupToolbar("阅读历史") { NavHostFragment.findNavController(this).popBackStack() }
        loadsir = binding.swipeRefresh.bindLoadSir { viewModel.getHistoryList() }
        binding.swipeRefresh.isEnabled = false
        binding.recycler.setupRecycler(LinearLayoutManager(context), adapter)
        // The recycler counts its header rows in the position.
        adapter.setOnItemClickListener { _, _, position -> navToReadingDetail(adapter.data[position - binding.recycler.headerCount].objectId) }
    }

    override fun createObserver() {
        viewModel.historyList.observe(viewLifecycleOwner) {
            adapter.setList(it)
            if (it.isEmpty()) loadsir.showEmpty() else loadsir.showSuccess()
        }
    }

    override fun initListener() = viewModel.getHistoryList()
}
