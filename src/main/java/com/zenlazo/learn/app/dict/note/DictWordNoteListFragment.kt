/*
 * Shows the user's word notes in a paged list. The inline adapter renders each DWordSearch with
 * its reading, tone, kanji, meaning and note. DictWordNoteListViewModel fetches the pages, and
 * each listData result goes to handleState with the adapter, LoadSir service, recycler and refresh
 * layout. Every load requests the first page: on first show, on swipe refresh and from the LoadSir
 * block. Row taps and the empty view are handed to listeners built over this fragment.
 */
package com.zenlazo.learn.app.dict.note

import app.listener.MultiCallback
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.handleState
import com.zenlazo.learn.app.common.ext.navToDictWordDetail
import com.zenlazo.learn.app.common.ext.setEmptyView
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.dict.collect.add.MultiEventListener
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.databinding.FragmentDictUserbookListBinding

/** The words the user wrote notes on, each with its note; a row opens the word. */
class DictWordNoteListFragment : BaseLoadingFragment<DictWordNoteListViewModel, FragmentDictUserbookListBinding>() {

    val adapter = object : BaseQuickAdapter<DWordSearch, BaseViewHolder>(R.layout.item_dict_word_note_list) {
        override fun convert(holder: BaseViewHolder, item: DWordSearch) {
            holder.setText(R.id.text_word, item.word)
            holder.setText(R.id.text_kana, item.kana)
            holder.setText(R.id.text_tone, item.tone)
            // kanji and note may be null; they become empty strings so a recycled row never keeps
            // another word's values.
            holder.setText(R.id.text_kanji, item.kanji ?: "")
            holder.setText(R.id.text_inter, item.inter)
            holder.setText(R.id.text_note, item.note ?: "")
        }
    }
    private lateinit var loadsir: LoadService<Any>

    override fun initView(bundle: Bundle?) {
        binding.apply {
            toolbar.title = "单词笔记"
            setNavigationClick({ findNavController().navigateUp() }, toolbar)
            // The block reads loadsir only when it runs, after bindLoadSir has returned and
            // assigned it.
            loadsir = swipeRefresh.bindLoadSir {
                loadsir.showLoading()
                viewModel.getNoteList(true)
            }
            recycler.setupRecycler(LinearLayoutManager(context), adapter)
            recycler.setEmptyView("暂时没有笔记", MultiCallback(this@DictWordNoteListFragment, 7))
            swipeRefresh.setOnRefreshListener { viewModel.getNoteList(true) }
        }
        adapter.setOnItemClickListener(MultiEventListener(this, 5))
    }

    override fun createObserver() {
        viewModel.listData.observe(viewLifecycleOwner) { handleState(it, adapter, loadsir, binding.recycler, binding.swipeRefresh) }
    }

    /**
     * Needs initView to have assigned loadsir first, or this lateinit read throws.
     */
    override fun initListener() {
        loadsir.showLoading()
        viewModel.getNoteList(true)
    }
}
