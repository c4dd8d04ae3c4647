package com.zenlazo.learn.app.kanji.search

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.navToKanjiDetail
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.FragmentKanjiSearchBinding

/** The kanji search (kanjiSearchFragment): a kanji, a reading or a Chinese form finds kanji; a row opens its detail. */
class KanjiSearchFragment : BaseLoadingFragment<KanjiSearchViewModel, FragmentKanjiSearchBinding>() {

    val listAdapter by lazy { KanjiSearchAdapter() }

    private lateinit var loadsir: LoadService<Any>

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.title = "汉字搜索"
        binding.toolbar.setNavigationClick { findNavController().navigateUp() }
        loadsir = binding.content.bindLoadSir {
            loadsir.showLoading()
            viewModel.loadData(true)
        }
        loadsir.showSuccess()
        binding.recycler.setupRecycler(LinearLayoutManager(context), listAdapter)
        listAdapter.setOnItemClickListener { _, _, position -> navToKanjiDetail(listAdapter.data[position], 0) }
        // ViewActionListener's search kind does this once the dispatchers are in the build.
        binding.editSearch.setOnEditorActionListener { view, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
            viewModel.keyword = view.text.toString().trim()
            loadsir.showLoading()
            viewModel.loadData(true)
            true
        }
    }

    override fun createObserver() {
        viewModel.searchLiveData.observe(viewLifecycleOwner) { result ->
            handleResult(result, {
                listAdapter.setList(it)
                if (it.isEmpty()) loadsir.showEmpty() else loadsir.showSuccess()
            }, { loadsir.showError(it.errorMsg) })
        }
    }
}
