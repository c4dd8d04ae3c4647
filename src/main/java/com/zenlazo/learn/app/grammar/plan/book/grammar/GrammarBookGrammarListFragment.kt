/*
 * Lists one grammar book's grammars page by page through GrammarBookViewModel, and lets the user
 * make this book the one studied. initView gives the view model the book's id. The first show,
 * pull-to-refresh and the load layer's retry all call loadGrammars(true), and handleState applies
 * searchResult states to the list, the footer and the spinner. The add-plan button stores the book
 * with GrammarBookStorage.
 */
package com.zenlazo.learn.app.grammar.plan.book.grammar

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.ui2.setDebouncedClickListener
import app.ui3.ViewActionListener
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.handleState
import com.zenlazo.learn.app.common.ext.navToGrammarDetail
import com.zenlazo.learn.app.common.ext.setRefreshListener
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.dict.collect.add.MultiEventListener
import com.zenlazo.learn.app.grammar.common.GrammarBook
import com.zenlazo.learn.app.grammar.common.GrammarBookStorage
import com.zenlazo.learn.app.grammar.common.GrammarBookViewModel
import com.zenlazo.learn.databinding.FragmentGrammarBookGrammarListBinding

/** A grammar book's grammars ("bundle_key_wordbook"), page by page; the book can be made the one studied. */
class GrammarBookGrammarListFragment : BaseLoadingFragment<GrammarBookViewModel, FragmentGrammarBookGrammarListBinding>() {

    /**
     * Lazy, so the adapter is built on first use; each use reads it through .value.
     */
    val grammarAdapter = lazy { GrammarListAdapter() }

    lateinit var loadsir: LoadService<Any>

    /**
     * Read from the arguments on every access; it is null when no book was passed, which leaves
     * the title empty.
     */
    private val book get() = arguments?.getSerializable("bundle_key_wordbook") as GrammarBook?

    override fun initView() {
        viewModel.grammarBookId = book?.objectId
        binding.toolbar.setupToolbar(book?.name ?: "") { NavHostFragment.findNavController(this).popBackStack() }
        loadsir = binding.swipeRefresh.bindLoadSir {
            loadsir.showLoading()
            viewModel.loadGrammars(true)
        }
        binding.recycler.run {
            useDefaultLoadMore()
            setLoadMoreListener(MultiEventListener(this@GrammarBookGrammarListFragment, 12))
            setupRecycler(LinearLayoutManager(context), grammarAdapter.value)
        }
        grammarAdapter.value.setOnItemClickListener(ViewActionListener(this, 10))
        binding.swipeRefresh.setRefreshListener { viewModel.loadGrammars(true) }
        binding.buttonAddPlan.setDebouncedClickListener {
            // With no book, the button neither saves nor shows the toast.
            book?.let {
                GrammarBookStorage.saveBook(it)
                showFragmentToast(this, "已设为学习的语法书")
            }
        }
    }

    override fun createObserver() {
        viewModel.searchResult.observe(viewLifecycleOwner) {
            handleState(it, grammarAdapter.value, loadsir, binding.recycler, binding.swipeRefresh)
        }
    }

    override fun initListener() {
        // The loading layer shows only while nothing is listed, so rows already on screen stay
        // visible while page 0 reloads.
        if (grammarAdapter.value.data.isEmpty()) loadsir.showLoading()
        viewModel.loadGrammars(true)
    }
}
