/*
 * Lists the grammar books of the category passed in the arguments, loaded by
 * GrammarBookViewModel.getGrammarBookList with the category's id. The first show, pull-to-refresh
 * and the error layer's retry all go through load. Each grammarBooks result stops the spinner,
 * then copies the books into both the view model's items and the adapter, or shows the error
 * message.
 */
package com.zenlazo.learn.app.grammar.plan.book.list

import app.ui.UiEventListener
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.navToGrammarBookGrammarList
import com.zenlazo.learn.app.common.ext.setRefreshListener
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.explore.TitleAdapter
import com.zenlazo.learn.app.grammar.common.GrammarBook
import com.zenlazo.learn.app.grammar.common.GrammarBookCategorySecond
import com.zenlazo.learn.app.grammar.common.GrammarBookViewModel
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.FragmentListBinding

/** The grammar books of a category ("bundle_key_category"); one opens its grammars. */
class GrammarBookFragment : BaseLoadingFragment<GrammarBookViewModel, FragmentListBinding>() {

    /**
     * Books with points above 0 get the member tag after the name and count. A book named X with
     * 12 grammars and 5 points shows X（12）  会员.
     */
    val listAdapter = TitleAdapter<GrammarBook> { "${it.name}（${it.grammarNum}）" + if (it.points > 0) "  会员" else "" }

    lateinit var loadsir: LoadService<Any>

    /**
     * Null when the argument is absent; the title is then empty and load asks with an empty id.
     */
    private val category get() = arguments?.getSerializable("bundle_key_category") as GrammarBookCategorySecond?

    override fun initView() {
        binding.toolbar.setupToolbar(category?.name ?: "") { NavHostFragment.findNavController(this).popBackStack() }
        loadsir = binding.swipeRefresh.bindLoadSir {
            loadsir.showLoading()
            load()
        }
        binding.recycler.setupRecycler(LinearLayoutManager(context), listAdapter)
        listAdapter.setOnItemClickListener(UiEventListener(this, 11))
        binding.swipeRefresh.setRefreshListener { load() }
    }

    override fun createObserver() {
        viewModel.grammarBooks.observe(viewLifecycleOwner) { result ->
            binding.swipeRefresh.isRefreshing = false
            handleResult(result, {
                // Replaced rather than appended, so after each success items holds exactly the
                // last list.
                viewModel.items.clear()
                viewModel.items.addAll(it)
                listAdapter.setList(ArrayList(it))
                if (it.isEmpty()) loadsir.showEmpty() else loadsir.showSuccess()
            }, { loadsir.showError(it.errorMsg) })
        }
    }

    override fun initListener() {
        loadsir.showLoading()
        load()
    }

    private fun load() = viewModel.getGrammarBookList(category?.objectId ?: "")
}
