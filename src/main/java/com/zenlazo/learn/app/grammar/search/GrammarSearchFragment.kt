/*
 * Grammar search built on the dictionary search layout, with its handwriting, language and
 * history-clear controls hidden. The search field's editor action goes to
 * DictEditorActionListener, and GrammarSearchViewModel.search posts result pages to searchState. A
 * second list shows the view model's history of grammars opened from the results, and showGrammar
 * moves the chosen one to the front of that history.
 */
package com.zenlazo.learn.app.grammar.search

import app.ui.listener.DispatchingListener
import android.view.inputmethod.EditorInfo
import com.zenlazo.learn.app.dict.search.DictEditorActionListener
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.ui2.getText as textString
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.navToGrammarDetail
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.dict.collect.add.MultiEventListener
import com.zenlazo.learn.app.explore.TitleAdapter
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import com.zenlazo.learn.app.grammar.plan.book.grammar.GrammarListAdapter
import com.zenlazo.learn.databinding.FragmentDictSearchBinding

/** Grammar search: a keyword's grammars; one opens its detail and joins the grammars opened before. */
class GrammarSearchFragment : BaseLoadingFragment<GrammarSearchViewModel, FragmentDictSearchBinding>() {

    /** The results. */
    val listAdapter = GrammarListAdapter()

    /** The grammars opened from the results. */
    val adapter = TitleAdapter<GrammarSearch> { it.grammar }

    lateinit var loadsir: LoadService<Any>

    override fun initView() {
        binding.toolbar.setupToolbar("语法搜索") { NavHostFragment.findNavController(this).popBackStack() }
        binding.buttonHwr.setGone()
        binding.hwrView.setGone()
        binding.textSearchLang.setGone()
        binding.imageHistoryClear.setGone()
        binding.textHistoryTitle.text = "最近查看"
        // The load layer wraps the result list only; its retry searches the first page again.
        loadsir = binding.recycler.bindLoadSir {
            loadsir.showLoading()
            viewModel.search(true)
        }
        binding.editSearch.setOnEditorActionListener(DictEditorActionListener(this, binding, 1))
        binding.imageClear.setDebouncedClickListener { binding.editSearch.setText("") }
        binding.recycler.run {
            useDefaultLoadMore()
            // Asks for the next page; search returns at once while the keyword is empty.
            setLoadMoreListener { viewModel.search(false) }
            setupRecycler(LinearLayoutManager(context), listAdapter)
        }
        listAdapter.setOnItemClickListener(DispatchingListener(this, 11))
        binding.recyclerHistory.setupRecycler(LinearLayoutManager(context), adapter)
        // Copied from the history when the view is built, so showGrammar's changes appear here
        // only when initView runs again.
        adapter.setList(ArrayList(viewModel.history))
        adapter.setOnItemClickListener(MultiEventListener(this, 13))
    }

    override fun createObserver() {
        viewModel.searchState.observe(viewLifecycleOwner) { state ->
            binding.recycler.loadMoreFinish(state.isFirstEmpty, state.hasMore)
            when {
                // A failed refresh covers the list with the error, while a failed load-more only
                // marks the footer and keeps the rows.
                !state.isSuccess -> if (state.isRefresh) loadsir.showError(state.errMessage) else binding.recycler.loadMoreError(0, state.errMessage)
                state.isFirstEmpty -> loadsir.showEmpty()
                else -> {
                    // A refresh replaces the rows and a load-more appends them; a second page of
                    // 20 makes 40 rows.
                    if (state.isRefresh) listAdapter.setList(state.listData) else listAdapter.addData(state.listData)
                    loadsir.showSuccess()
                }
            }
        }
    }

    /** Opens [grammar]'s detail; one from the results ([fromResults]) joins the grammars opened. */
    fun showGrammar(grammar: GrammarSearch, fromResults: Boolean) {
        if (fromResults) {
            // Removing by objectId first keeps one entry per grammar. Opening B when the history
            // is A, B gives B, A.
            viewModel.history.removeAll { it.objectId == grammar.objectId }
            viewModel.history.add(0, grammar)
        }
        navToGrammarDetail(grammar, 0)
    }
}
