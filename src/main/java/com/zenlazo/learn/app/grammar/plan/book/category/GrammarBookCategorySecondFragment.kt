/*
 * Shows the grammar-book categories as one flat list from GrammarBookCategoryViewModel.load, with
 * LoadSir loading, empty and error layers. The first show, pull-to-refresh and the error layer's
 * retry all call load. Each itemsResult first stops the refresh spinner, then either fills the
 * list or shows the error message.
 */
package com.zenlazo.learn.app.grammar.plan.book.category

import app.ui.UiEventListener
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.navToGrammarBookList
import com.zenlazo.learn.app.common.ext.setRefreshListener
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.explore.TitleAdapter
import com.zenlazo.learn.app.grammar.common.GrammarBookCategorySecond
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.FragmentListBinding

/** The grammar books' categories; one opens its books. */
class GrammarBookCategorySecondFragment : BaseLoadingFragment<GrammarBookCategoryViewModel, FragmentListBinding>() {

    /**
     * Each row is the category's name and its description, separated by two spaces.
     */
    val listAdapter = TitleAdapter<GrammarBookCategorySecond> { "${it.name}  ${it.desc}" }

    lateinit var loadsir: LoadService<Any>

    override fun initView() {
        binding.toolbar.setupToolbar("语法书") { NavHostFragment.findNavController(this).popBackStack() }
        loadsir = binding.swipeRefresh.bindLoadSir {
            loadsir.showLoading()
            viewModel.load()
        }
        binding.recycler.setupRecycler(LinearLayoutManager(context), listAdapter)
        listAdapter.setOnItemClickListener(UiEventListener(this, 10))
        binding.swipeRefresh.setRefreshListener { viewModel.load() }
    }

    override fun createObserver() {
        viewModel.itemsResult.observe(viewLifecycleOwner) { result ->
            binding.swipeRefresh.isRefreshing = false
            handleResult(result, {
                // Copied so the adapter does not share the view model's items list, which the next
                // load clears and refills.
                listAdapter.setList(ArrayList(it))
                if (it.isEmpty()) loadsir.showEmpty() else loadsir.showSuccess()
            }, { loadsir.showError(it.errorMsg) })
        }
    }

    override fun initListener() {
        loadsir.showLoading()
        viewModel.load()
    }
}
