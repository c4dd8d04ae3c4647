/*
 * Shows all second-level kanji book categories as one flat list. KanjiBookCategoryViewModel.load
 * fetches the top-level categories, flattens their sub-lists in order and posts a Result2 to
 * itemsResult. The fragment observes that result to fill the adapter, stop the swipe refresh and
 * switch LoadSir between empty, error and content. Loads start from initListener, a LoadSir retry
 * or a pull to refresh, and tapping a row opens that category's book list.
 */
package com.zenlazo.learn.app.kanji.plan.book.category

import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.result.Result2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.navToKanjiBookList
import com.zenlazo.learn.app.common.ext.setRefreshListener
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.kanji.common.KanjiBookCategorySecond
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.databinding.FragmentListBinding
import com.zenlazo.learn.databinding.ItemKanjibookCategorySecondBinding

/** The kanji books' categories, their second-level categories in one list. */
class KanjiBookCategoryViewModel : BaseViewModel() {

    /**
     * On success it holds the flattened rows; on failure it holds the request error.
     */
    val itemsResult = MutableLiveData<Result2<ArrayList<KanjiBookCategorySecond>>>()

    fun load() {
        // Example: two categories with 3 and 2 sub-entries give 5 rows, with the first category's
        // 3 rows first.
        request({ apiService().getKanjiBookCategories() }, { categories ->
            itemsResult.value = Result2.Success(ArrayList(categories.flatMap { it.list }))
        }, { itemsResult.value = Result2.Error(it) })
    }
}

/** The kanji books' categories (kanjiBookCategoryFragment, from the kanji home); one opens its books. */
class KanjiBookCategorySecondFragment : BaseLoadingFragment<KanjiBookCategoryViewModel, FragmentListBinding>() {

    val listAdapter = object : BaseQuickAdapter<KanjiBookCategorySecond, BaseViewHolder>(R.layout.item_kanjibook_category_second) {
        override fun convert(holder: BaseViewHolder, item: KanjiBookCategorySecond) {
            val row = ItemKanjibookCategorySecondBinding.bind(holder.itemView)
            row.textName.text = item.name
            row.textDesc.text = item.desc
            // The count is shown as the number followed by 个汉字; for example, 40 gives "40个汉字".
            row.textWordNum.text = "${item.num}个汉字"
        }
    }

    lateinit var loadsir: LoadService<Any>

    override fun initView() {
        binding.toolbar.setupToolbar("汉字书") { NavHostFragment.findNavController(this).popBackStack() }
        // LoadSir wraps swipeRefresh; its retry shows the loading view again and repeats the load.
        loadsir = binding.swipeRefresh.bindLoadSir {
            loadsir.showLoading()
            viewModel.load()
        }
        binding.recycler.setupRecycler(LinearLayoutManager(context), listAdapter)
        // DispatchingListener's kind 16 opens the category once the dispatchers are in the build.
        listAdapter.setOnItemClickListener { _, _, position -> navToKanjiBookList(listAdapter.data[position]) }
        // A pull to refresh reloads without LoadSir's loading view, because the refresh spinner is
        // already showing.
        binding.swipeRefresh.setRefreshListener { viewModel.load() }
    }

    override fun createObserver() {
        // Whatever the outcome, the pull-to-refresh spinner is stopped before the list or the
        // error is shown.
        viewModel.itemsResult.observe(viewLifecycleOwner) { result ->
            binding.swipeRefresh.isRefreshing = false
            handleResult(result, {
                listAdapter.setList(it)
                if (it.isEmpty()) loadsir.showEmpty() else loadsir.showSuccess()
            }, { loadsir.showError(it.errorMsg) })
        }
    }

    override fun initListener() {
        loadsir.showLoading()
        viewModel.load()
    }
}
