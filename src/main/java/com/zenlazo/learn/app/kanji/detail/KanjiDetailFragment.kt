package com.zenlazo.learn.app.kanji.detail

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.FragmentDictWordDetailSheetBinding
import host.ViewHost

/**
 * A kanji's detail (kanjiDetailFragment) for the search row it opens with (bundle_key_search): the
 * kanji with its readings and examples, its collect mark and note, editable.
 */
class KanjiDetailFragment : BaseLoadingFragment<KanjiDetailViewModel, FragmentDictWordDetailSheetBinding>() {

    lateinit var loadsir: LoadService<Any>

    lateinit var detailView: KanjiDetailView

    override fun initView(savedInstanceState: Bundle?) {
        viewModel.search = arguments?.getSerializable("bundle_key_search") as KanjiSearch?
        binding.toolbar.title = viewModel.search?.kanji
        binding.toolbar.setNavigationClick { findNavController().navigateUp() }
        loadsir = binding.content.bindLoadSir {
            loadsir.showLoading()
            viewModel.loadKanji()
        }
        detailView = KanjiDetailView(requireContext(), true)
        detailView.viewHost = ViewHost(this, viewModel)
        binding.content.addView(detailView.root)
    }

    override fun createObserver() {
        viewModel.kanjiLiveData.observe(viewLifecycleOwner) { result ->
            handleResult(result, {
                detailView.bind(it)
                loadsir.showSuccess()
            }, { loadsir.showError(it.errorMsg) })
        }
        viewModel.collectLiveData.observe(viewLifecycleOwner) { result ->
            detailView.binding.imageCollect.isClickable = true
            // The server answers with the whole kanji and its new collect count.
            handleResult(result, { kanji ->
                detailView.kanji = kanji
                detailView.binding.imageCollect.isSelected = kanji.collectCount > 0
            }, { showFragmentToast(it.errorMsg) })
        }
        // A note saved by the note edit: the view takes it when it is its kanji's.
        appViewModel.noteEvent.observe(viewLifecycleOwner) { if (it.success) detailView.updateNote(it.id, it.note) }
        viewModel.noteDeleteLiveData.observe(viewLifecycleOwner) { result ->
            handleResult(result, { detailView.updateNote(it.objectId, "") }, { showFragmentToast(it.errorMsg) })
        }
    }

    override fun initListener() {
        loadsir.showLoading()
        viewModel.loadKanji()
    }
}
