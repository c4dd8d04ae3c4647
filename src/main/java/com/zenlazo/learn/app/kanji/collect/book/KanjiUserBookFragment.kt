/*
 * Lists the current user's kanji books. The view model sends one request with the user's id and
 * posts its result to booksLiveData. The fragment puts a RecyclerView into the content area and
 * wraps that area in a load-sir status layer. initView must run first, because it assigns loadsir,
 * which initListener then uses to show loading before the first request. The observer fills the
 * adapter and picks the empty, success or error state, and a retry from the status layer repeats
 * the same loading-then-request step.
 */
package com.zenlazo.learn.app.kanji.collect.book

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseLoadingFragment
import app.result.Result2
import app.ui.listener.DispatchingListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.kanji.common.KanjiUserBook
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.databinding.FragmentDictWordDetailSheetBinding

/** The user's kanji books. */
class KanjiUserBookViewModel : BaseViewModel() {

    val booksLiveData = MutableLiveData<Result2<ArrayList<KanjiUserBook>>>()

    /**
     * The user id is read when the call is made, so each load asks for whoever is signed in at
     * that moment.
     */
    fun loadBooks() = request({ apiService().findKanjiUserBooks(AccountHelper.currentUserId()) }, booksLiveData)
}

/** The user's kanji books (kanjiUserBookFragment), the default first; a book opens its kanji. */
class KanjiUserBookFragment : BaseLoadingFragment<KanjiUserBookViewModel, FragmentDictWordDetailSheetBinding>() {

    val listAdapter = object : BaseQuickAdapter<KanjiUserBook, BaseViewHolder>(R.layout.item_kanji_user_book) {
        override fun convert(holder: BaseViewHolder, item: KanjiUserBook) {
            holder.setText(R.id.textName, item.name)
            // The count shown is the book's num field as the server sent it.
            holder.setText(R.id.textWordNum, "${item.num}个汉字")
        }
    }

    private lateinit var loadsir: LoadService<Any>

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.title = "汉字收藏"
        binding.toolbar.setNavigationClick { findNavController().navigateUp() }
        val recycler = RecyclerView(requireContext())
        binding.content.addView(recycler)
        recycler.setupRecycler(LinearLayoutManager(context), listAdapter)
        // The retry block reads loadsir only when it runs, and by then the assignment has
        // finished, so the lateinit is set.
        loadsir = binding.content.bindLoadSir {
            loadsir.showLoading()
            viewModel.loadBooks()
        }
        // Row clicks go to a DispatchingListener built with this fragment and 14; what a tap does
        // is decided there.
        listAdapter.setOnItemClickListener(DispatchingListener(this, 14))
        userBookDataObserver(listAdapter, recycler)
    }

    override fun createObserver() {
        viewModel.booksLiveData.observe(viewLifecycleOwner) { result ->
            handleResult(result, {
                // setList replaces the whole list, so a reload never shows rows twice; an empty
                // answer shows the empty state instead of the list.
                listAdapter.setList(it)
                if (it.isEmpty()) loadsir.showEmpty() else loadsir.showSuccess()
            }, { loadsir.showError(it.errorMsg) })
        }
    }

    override fun initListener() {
        loadsir.showLoading()
        viewModel.loadBooks()
    }
}
