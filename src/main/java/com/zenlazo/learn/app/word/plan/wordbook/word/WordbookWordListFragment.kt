/*
 * Shows a wordbook sub-category from its argument with its words, loaded 20 a page through
 * WordbookViewModel, whose bookId is set from the category before loading. A word opens its entry,
 * and the create button turns the category into a Wordbook and opens plan creation with it.
 */
package com.zenlazo.learn.app.word.plan.wordbook.word

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.ui3.ViewActionListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToDictWordDetail
import com.zenlazo.learn.app.common.ext.navToPlanCreate
import com.zenlazo.learn.app.common.ext.setEmptyView
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.dict.collect.add.MultiEventListener
import com.zenlazo.learn.app.dict.search.DictSearchAdapter
import com.zenlazo.learn.app.word.plan.wordbook.common.Wordbook
import com.zenlazo.learn.app.word.plan.wordbook.common.WordbookCategorySecond
import com.zenlazo.learn.app.word.plan.wordbook.common.WordbookViewModel
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.FragmentWordbookWordListBinding
import com.zenlazo.learn.databinding.ItemWordbookCategorySecondBinding

/** A wordbook (bundle_key_category) with its words, 20 a page; a word opens its entry, the button makes a plan of the book. */
class WordbookWordListFragment : BaseLoadingFragment<WordbookViewModel, FragmentWordbookWordListBinding>() {

    val wordAdapter = lazy { DictSearchAdapter(arrayListOf(), R.layout.item_dict_search_word) }

    /**
     * The words result last shown, compared by identity so a page delivered again to a new
     * observer is not appended a second time.
     */
    private var shownResult: Any? = null

    /**
     * The argument is required: without it the cast fails.
     */
    private val category get() = arguments?.getSerializable("bundle_key_category") as WordbookCategorySecond

    override fun initView() {
        val book = category
        binding.toolbar.setupToolbar(book.name) { findNavController().navigateUp() }
        ItemWordbookCategorySecondBinding.inflate(layoutInflater, binding.layoutBook, true).run {
            textName.text = book.name
            textWordNum.text = book.wordNum
            textDesc.text = book.desc
        }
        binding.recycler.setupRecycler(LinearLayoutManager(context), wordAdapter.value)
        binding.recycler.setEmptyView("暂时没有数据", MultiEventListener(this, 24))
        wordAdapter.value.setOnItemClickListener(ViewActionListener(this, 22))
        binding.buttonCreate.setOnClickListener {
            // The word count is parsed and falls back to 0 if it is not a number; the category's
            // objectId is copied so the plan is made from this book.
            navToPlanCreate(Wordbook(book.name, book.wordNum.toIntOrNull() ?: 0, 0, 0, true, book.cover).apply { objectId = book.objectId })
        }
    }

    override fun createObserver() {
        viewModel.words.observe(viewLifecycleOwner) { result ->
            val fresh = result !== shownResult
            shownResult = result
            handleResult(result, {
                // loadWords raises page after a success, so page 1 means the first page just
                // arrived and replaces the list; later pages are appended only when the result is
                // new.
                if (viewModel.page == 1) wordAdapter.value.setList(it) else if (fresh) wordAdapter.value.addData(it)
                // A full page of 20 means more may follow; e.g. 13 items end the loading.
                binding.recycler.loadMoreFinish(wordAdapter.value.data.isEmpty(), it.size == 20)
            }, { showFragmentToast(it.errorMsg) })
        }
    }

    override fun initListener() {
        viewModel.bookId = category.objectId
        // Loads only when no words are held, so coming back keeps the pages already loaded.
        if (wordAdapter.value.data.isEmpty()) viewModel.loadWords(true)
    }
}
