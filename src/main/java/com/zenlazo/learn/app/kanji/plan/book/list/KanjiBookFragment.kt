/*
 * Lists the kanji books of one second-level category, passed as a serializable
 * KanjiBookCategorySecond under bundle_key_category. KanjiBookListViewModel requests the books for
 * the category's objectId and posts a Result2 to booksResult. The fragment turns that result into
 * rows, an empty view or an error view. The first load, a LoadSir retry and a pull to refresh all
 * go through the private load, and tapping a book opens its kanji list.
 */
package com.zenlazo.learn.app.kanji.plan.book.list

import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.result.Result2
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.navToKanjiBookKanjiList
import com.zenlazo.learn.app.common.ext.setRefreshListener
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.explore.TitleAdapter
import com.zenlazo.learn.app.kanji.common.KanjiBook
import com.zenlazo.learn.app.kanji.common.KanjiBookCategorySecond
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.databinding.FragmentListBinding

/** The kanji books of a second-level category. */
class KanjiBookListViewModel : BaseViewModel() {

    val booksResult = MutableLiveData<Result2<ArrayList<KanjiBook>>>()

    fun load(categoryId: String) =
        request({ apiService().findKanjiBooksBySecondCategory(AccountHelper.currentUserId(), categoryId) }, booksResult)
}

/** The kanji books of a category (kanjiBookListFragment, "bundle_key_category"); one opens its kanji. */
class KanjiBookFragment : BaseLoadingFragment<KanjiBookListViewModel, FragmentListBinding>() {

    /**
     * The row label is the name, then the kanji count in full-width brackets, then a 会员 tag when
     * points is above 0. For example, name N5, kanjiNum 80 and points 10 give "N5（80）  会员", while
     * points 0 gives "N5（80）".
     */
    val adapter = TitleAdapter<KanjiBook> { "${it.name}（${it.kanjiNum}）" + if (it.points > 0) "  会员" else "" }

    lateinit var loadsir: LoadService<Any>

    /**
     * The category is read from the arguments on every access; a missing argument gives null,
     * which falls back to an empty title and an empty id.
     */
    private val category get() = arguments?.getSerializable("bundle_key_category") as KanjiBookCategorySecond?

    override fun initView() {
        binding.toolbar.setupToolbar(category?.name ?: "") { NavHostFragment.findNavController(this).popBackStack() }
        loadsir = binding.swipeRefresh.bindLoadSir {
            loadsir.showLoading()
            load()
        }
        binding.recycler.setupRecycler(LinearLayoutManager(context), adapter)
        // MultiCallback's kind 19 opens the book once the dispatchers are in the build.
        adapter.setOnItemClickListener { _, _, i -> navToKanjiBookKanjiList(adapter.data[i]) }
        binding.swipeRefresh.setRefreshListener { load() }
    }

    override fun createObserver() {
        // Every result stops the refresh spinner before the list or the error is shown.
        viewModel.booksResult.observe(viewLifecycleOwner) { result ->
            binding.swipeRefresh.isRefreshing = false
            handleResult(result, {
                adapter.setList(it)
                if (it.isEmpty()) loadsir.showEmpty() else loadsir.showSuccess()
            }, { loadsir.showError(it.errorMsg) })
        }
    }

    override fun initListener() {
        loadsir.showLoading()
        load()
    }

    /**
     * Without a category, the request goes out with an empty id.
     */
    private fun load() = viewModel.load(category?.objectId ?: "")
}
