/*
 * Lists the user's grammar books. initListener and pull-to-refresh call loadBooks. The books
 * LiveData fills the adapter and switches LoadSir between empty, success and error. The app-wide
 * book event, sent after a save, reloads the list. A tap opens the book's grammars and a long
 * press opens its edit screen; both pass the row's book under bundle_key_book. The adapter is a
 * property of the fragment, so its rows outlive a recreated view.
 */
package com.zenlazo.learn.app.grammar.collect.book

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.ui2.setDebouncedClickListener
import app.ui2.setVisible
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.navToGrammarUserBookDialog
import com.afollestad.materialdialogs.utils.navigateAction
import com.zenlazo.learn.app.common.ext.setRefreshListener
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.explore.TitleAdapter
import com.zenlazo.learn.app.grammar.common.GrammarUserBook
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.FragmentListBinding

/** The user's grammar books; one opens its grammars, a long press edits it, "新建" makes one. */
class GrammarUserBookFragment : BaseLoadingFragment<GrammarUserBookViewModel, FragmentListBinding>() {

    /**
     * Row text is the name followed by the count in full-width parentheses: a book "Basics" with
     * grammarNum 12 shows Basics（12）.
     */
    val adapter = TitleAdapter<GrammarUserBook> { "${it.name}（${it.grammarNum}）" }

    /**
     * Assigned in initView; the retry callback reads it only when it fires, which is after the
     * assignment.
     */
    lateinit var loadsir: LoadService<Any>

    override fun initView() {
        binding.toolbar.setupToolbar("语法收藏") { NavHostFragment.findNavController(this).popBackStack() }
        binding.textEdit.text = "新建"
        binding.textEdit.setVisible()
        binding.textEdit.setDebouncedClickListener { navToGrammarUserBookDialog(null) }
        loadsir = binding.swipeRefresh.bindLoadSir {
            loadsir.showLoading()
            viewModel.loadBooks()
        }
        binding.recycler.setupRecycler(LinearLayoutManager(context), adapter)
        adapter.setOnItemClickListener { _, _, position ->
            NavHostFragment.findNavController(this).navigateAction(R.id.grammarUserBookListFragment, Bundle().apply {
                putSerializable("bundle_key_book", adapter.data[position])
            })
        }
        adapter.setOnItemLongClickListener { _, _, position ->
            NavHostFragment.findNavController(this).navigateAction(R.id.grammarBookEditFragment, Bundle().apply {
                putSerializable("bundle_key_book", adapter.data[position])
            })
            // Returns true so the long press is consumed and does not also fire the tap.
            true
        }
        binding.swipeRefresh.setRefreshListener { viewModel.loadBooks() }
    }

    override fun createObserver() {
        viewModel.books.observe(viewLifecycleOwner) { result ->
            binding.swipeRefresh.isRefreshing = false
            handleResult(result, {
                adapter.setList(it)
                // An empty list shows the empty page rather than an empty success.
                if (it.isEmpty()) loadsir.showEmpty() else loadsir.showSuccess()
            }, { loadsir.showError(it.errorMsg) })
        }
        // Reloads after any book is made or renamed, including from the dialog this screen opens.
        appViewModel.grammarUserBookEvent.observe(viewLifecycleOwner) { viewModel.loadBooks() }
    }

    override fun initListener() {
        // Shows the loading cover only when there is nothing to show; rows kept from before stay
        // visible while the reload runs.
        if (adapter.data.isEmpty()) loadsir.showLoading()
        viewModel.loadBooks()
    }
}
