package com.zenlazo.learn.app.kanji.plan.book.kanji

import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.handleState
import com.zenlazo.learn.app.common.ext.navToKanjiDetail
import com.zenlazo.learn.app.common.ext.setRefreshListener
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.kanji.common.KanjiBook
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.zenlazo.learn.app.kanji.search.KanjiSearchAdapter
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.databinding.FragmentListBinding
import uistate.PageState

/** A kanji book's kanji, page by page ([items] holds those loaded, in the list's order). */
class KanjiBookKanjiListViewModel : BaseViewModel() {

    var bookId: String = ""

    val items = ArrayList<KanjiSearch>()

    val pageResult = MutableLiveData<PageState<KanjiSearch>>()

    /** The next page to ask for; it moves on only with a page loaded. */
    private var page = 0

    private val pageSize = 20

    /** The first page again, or the next one. */
    fun loadData(isRefresh: Boolean) {
        if (isRefresh) page = 0
        val body = mapOf("bookId" to bookId, "page" to "$page", "size" to "$pageSize")
        request({ apiService().listKanjiBooks(AccountHelper.currentUserId(), body) }, { list ->
            page++
            if (isRefresh) items.clear()
            items.addAll(list)
            pageResult.value = PageState(
                isSuccess = true, isRefresh = isRefresh, isEmpty = list.isEmpty(),
                hasMore = list.size == pageSize, isFirstEmpty = isRefresh && list.isEmpty(), listData = list
            )
        }, { pageResult.value = PageState(isSuccess = false, errMessage = it.errorMsg, isRefresh = isRefresh) })
    }
}

/** A kanji book's kanji (kanjiBookKanjiListFragment, "bundle_key_wordbook"); a kanji opens its detail. */
class KanjiBookKanjiListFragment : BaseLoadingFragment<KanjiBookKanjiListViewModel, FragmentListBinding>() {

    val kanjiAdapter = KanjiSearchAdapter()

    lateinit var loadsir: LoadService<Any>

    private val book get() = arguments?.getSerializable("bundle_key_wordbook") as KanjiBook?

    override fun initView() {
        viewModel.bookId = book?.objectId ?: ""
        binding.toolbar.setupToolbar(book?.name ?: "") { NavHostFragment.findNavController(this).popBackStack() }
        loadsir = binding.swipeRefresh.bindLoadSir {
            loadsir.showLoading()
            viewModel.loadData(true)
        }
        binding.recycler.run {
            useDefaultLoadMore()
            // ViewActionListener's kind 14 loads the next page once the dispatchers are in the build.
            setLoadMoreListener { viewModel.loadData(false) }
            setupRecycler(LinearLayoutManager(context), kanjiAdapter)
        }
        // UiEventListener's last kind opens the kanji once the dispatchers are in the build.
        kanjiAdapter.setOnItemClickListener { _, _, position -> navToKanjiDetail(viewModel.items[position], 0) }
        binding.swipeRefresh.setRefreshListener { viewModel.loadData(true) }
    }

    override fun createObserver() {
        viewModel.pageResult.observe(viewLifecycleOwner) {
            handleState(it, kanjiAdapter, loadsir, binding.recycler, binding.swipeRefresh)
        }
    }

    override fun initListener() {
        loadsir.showLoading()
        viewModel.loadData(true)
    }
}
