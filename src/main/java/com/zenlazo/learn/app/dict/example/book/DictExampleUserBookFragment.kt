/*
 * Lists the user's example books from DictExampleUserBookViewModel.books. It loads once when
 * listeners are set up, and again on pull to refresh or whenever appViewModel.refreshEvent fires,
 * as it does after the name dialog saves. A tap goes to MultiEventListener with this fragment and
 * 3; a long press passes the tapped book to navToDictExampleBook.
 */
package com.zenlazo.learn.app.dict.example.book

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import com.afollestad.materialdialogs.utils.navigateAction
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.navToDictExampleBook
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.dict.collect.add.MultiEventListener
import com.zenlazo.learn.app.dict.common.DExampleUserBook
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.FragmentDictUserbookListBinding

/** The mine tab's 例句本: the user's example books; a book opens to its examples, a long press renames it. */
class DictExampleUserBookFragment : BaseLoadingFragment<DictExampleUserBookViewModel, FragmentDictUserbookListBinding>() {

    val adapter = object : BaseQuickAdapter<DExampleUserBook, BaseViewHolder>(R.layout.item_dict_example_user_book) {
        override fun convert(holder: BaseViewHolder, item: DExampleUserBook) {
            holder.setText(R.id.text_name, item.name)
            holder.setText(R.id.text_num, "${item.num}句")
        }
    }

    override fun initView(bundle: Bundle?) {
        binding.apply {
            toolbar.title = "例句本"
            setNavigationClick({ findNavController().navigateUp() }, toolbar)
            recycler.setupRecycler(LinearLayoutManager(context), adapter)
            swipeRefresh.setOnRefreshListener { viewModel.loadBooks() }
        }
        adapter.setOnItemClickListener(MultiEventListener(this, 3))
        // Returning true consumes the long press, so it does not also count as a tap.
        adapter.setOnItemLongClickListener { _, _, position -> navToDictExampleBook(adapter.data[position]); true }
    }

    override fun createObserver() {
        // refreshEvent's value is ignored; any post reloads the list.
        appViewModel.refreshEvent.observe(viewLifecycleOwner) { viewModel.loadBooks() }
        viewModel.books.observe(viewLifecycleOwner) { result ->
            binding.swipeRefresh.isRefreshing = false
            // setList replaces all rows with the loaded books.
            handleResult(result, { adapter.setList(it) }) { showFragmentToast(it.errorMsg) }
        }
    }

    override fun initListener() {
        // The first load runs here; later loads come from refreshes.
        viewModel.loadBooks()
    }
}
