package com.zenlazo.learn.app.kanji.note

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseLoadingFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.navToKanjiDetail
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.FragmentDictWordDetailSheetBinding

/** The user's kanji notes (kanjiNoteFragment), one row a kanji (item_kanji_note); a row opens the kanji. */
class KanjiNoteListFragment : BaseLoadingFragment<KanjiNoteViewModel, FragmentDictWordDetailSheetBinding>() {

    val adapter = object : BaseQuickAdapter<KanjiSearch, BaseViewHolder>(R.layout.item_kanji_note) {
        override fun convert(holder: BaseViewHolder, item: KanjiSearch) {
            holder.setText(R.id.textKanji, item.kanji)
            holder.setText(R.id.textReading, item.reading)
            holder.setText(R.id.textNote, item.note)
        }
    }

    /** [adapter] under the name a dispatcher reads. */
    val listAdapter get() = adapter

    private lateinit var loadsir: LoadService<Any>

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.title = "汉字笔记"
        binding.toolbar.setNavigationClick { findNavController().navigateUp() }
        val recycler = RecyclerView(requireContext())
        binding.content.addView(recycler)
        recycler.setupRecycler(LinearLayoutManager(context), adapter)
        loadsir = binding.content.bindLoadSir {
            loadsir.showLoading()
            viewModel.loadData(true)
        }
        adapter.setOnItemClickListener { _, _, position -> navToKanjiDetail(adapter.data[position], 0) }
    }

    override fun createObserver() {
        viewModel.notesLiveData.observe(viewLifecycleOwner) { result ->
            handleResult(result, {
                adapter.setList(it)
                if (it.isEmpty()) loadsir.showEmpty() else loadsir.showSuccess()
            }, { loadsir.showError(it.errorMsg) })
        }
        // A note changed elsewhere: the list reads them again.
        appViewModel.noteEvent.observe(viewLifecycleOwner) { if (it.success) viewModel.loadData(true) }
    }

    override fun initListener() {
        loadsir.showLoading()
        viewModel.loadData(true)
    }
}
