/*
 * Shows the kanji held in one of the user's books. The fragment reads the book from its arguments
 * into the view model, which asks the server for that book's kanji and posts them to kanjiLiveData
 * in a single answer. The list lives in a RecyclerView added to the content area, under a load-sir
 * status layer that initView creates and that initListener and the retry block both use. The
 * observer replaces the list and shows the empty, success or error state.
 */
package com.zenlazo.learn.app.kanji.collect.list

import app.listener.MultiCallback
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseLoadingFragment
import app.result.Result2
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.navToKanjiDetail
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.zenlazo.learn.app.kanji.common.KanjiUserBook
import com.zenlazo.learn.app.kanji.search.KanjiSearchAdapter
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.databinding.FragmentDictWordDetailSheetBinding

/** The kanji of one of the user's books. */
class KanjiUserBookListViewModel : BaseViewModel() {

    /**
     * Set by the fragment before any load; while it is null, refresh sends no request.
     */
    var book: KanjiUserBook? = null

    val kanjiLiveData = MutableLiveData<Result2<ArrayList<KanjiSearch>>>()

    /** Loads the book's kanji (the server answers them all at once). */
    fun refresh(isRefresh: Boolean) {
        // Without a book the method returns at once and leaves kanjiLiveData untouched.
        val id = book?.objectId ?: return
        request({ apiService().findKanjiCollects(AccountHelper.currentUserId(), mapOf("bookId" to id)) }, kanjiLiveData)
    }
}

/** The kanji of a user's book (kanjiUserBookDetailFragment, bundle_key_book); a row opens the kanji. */
class KanjiUserBookListFragment : BaseLoadingFragment<KanjiUserBookListViewModel, FragmentDictWordDetailSheetBinding>() {

    val adapter = KanjiSearchAdapter()

    private lateinit var loadsir: LoadService<Any>

    override fun initView(savedInstanceState: Bundle?) {
        viewModel.book = arguments?.getSerializable("bundle_key_book") as KanjiUserBook?
        binding.toolbar.title = viewModel.book?.name
        binding.toolbar.setNavigationClick { findNavController().navigateUp() }
        val recycler = RecyclerView(requireContext())
        binding.content.addView(recycler)
        recycler.setupRecycler(LinearLayoutManager(context), adapter)
        loadsir = binding.content.bindLoadSir {
            loadsir.showLoading()
            viewModel.refresh(false)
        }
        // Row clicks go to a MultiCallback built with this fragment and 18; what a tap does is
        // decided there.
        adapter.setOnItemClickListener(MultiCallback(this, 18))
    }

    override fun createObserver() {
        viewModel.kanjiLiveData.observe(viewLifecycleOwner) { result ->
            handleResult(result, {
                // The whole list is replaced each time, so a retry after an error shows only the
                // fresh answer.
                adapter.setList(it)
                if (it.isEmpty()) loadsir.showEmpty() else loadsir.showSuccess()
            }, { loadsir.showError(it.errorMsg) })
        }
    }

    override fun initListener() {
        loadsir.showLoading()
        viewModel.refresh(false)
    }
}
