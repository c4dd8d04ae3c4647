/*
 * Shows one kanji's detail in a bottom sheet. initView reads the search row into the view model,
 * builds the load-sir layer and a KanjiDetailView created with false, and also subscribes to the
 * kanji and collect results there. The load itself waits for onEnterReady, and the retry block
 * repeats it. Unlike the full-screen detail, this sheet does not listen to the app-wide collect or
 * note events.
 */
package com.zenlazo.learn.app.kanji.detail

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.base.BaseVmBottomSheetFragment
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.FragmentDictWordDetailSheetBinding
import host.ViewHost

/** A kanji's detail in a bottom sheet (kanjiDetailBottomSheet), read-only, for the search row it opens with (bundle_key_search). */
class KanjiDetailSheetFragment : BaseVmBottomSheetFragment<KanjiDetailViewModel, FragmentDictWordDetailSheetBinding>() {

    lateinit var loadsir: LoadService<Any>

    lateinit var detailView: KanjiDetailView

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.search = arguments?.getSerializable("bundle_key_search") as KanjiSearch?
        val b = binding!!
        b.toolbar.title = mViewModel.search?.kanji
        b.toolbar.setNavigationClick { findNavController().navigateUp() }
        loadsir = b.content.bindLoadSir {
            loadsir.showLoading()
            mViewModel.loadKanji()
        }
        detailView = KanjiDetailView(requireContext(), false)
        detailView.viewHost = ViewHost(this, mViewModel)
        b.content.addView(detailView.root)
        mViewModel.kanjiLiveData.observe(viewLifecycleOwner) { result ->
            handleResult(result, {
                detailView.bind(it)
                loadsir.showSuccess()
            }, { loadsir.showError(it.errorMsg) })
        }
        // The collect icon is made clickable again before the result is handled, so both success
        // and failure free it. On success the view takes the returned kanji, and the icon is
        // selected when its collect count is above 0.
        mViewModel.collectLiveData.observe(viewLifecycleOwner) { result ->
            detailView.binding.imageCollect.isClickable = true
            handleResult(result, {
                detailView.kanji = it
                detailView.binding.imageCollect.isSelected = it.collectCount > 0
            }, { showFragmentToast(it.errorMsg) })
        }
    }

    /** Once the sheet is up: load the kanji. */
    override fun onEnterReady() {
        loadsir.showLoading()
        mViewModel.loadKanji()
    }
}
