/*
 * Runs the same detail flow as the full-screen fragment, inside a bottom sheet. initView stores
 * the search row, builds the GrammarDetailView with false, and observes the grammar result and the
 * shared detail observer. Unlike the full screen, it never checks membership: its retry always
 * calls loadDetail(0). It also passes no snackbar callback and does not observe the image event.
 */
package com.zenlazo.learn.app.grammar.detail

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.BaseVmBottomSheetFragment
import app.base.DelayedRunnable
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.FragmentDictWordDetailSheetBinding

/** A grammar point in a bottom sheet, read-only, for the search row it opens with ("bundle_key_search"). */
class GrammarDetailSheetFragment : BaseVmBottomSheetFragment<GrammarDetailViewModel, FragmentDictWordDetailSheetBinding>() {

    private val voiceViewModel: VoiceDownloadViewModel by viewModels()

    /**
     * Another name for the base's mViewModel; both refer to the same instance.
     */
    val detailModel: GrammarDetailViewModel get() = mViewModel

    lateinit var loadsir: LoadService<Any>

    lateinit var detailView: GrammarDetailView

    override fun initView(savedInstanceState: Bundle?) {
        detailModel.detail = arguments?.getSerializable("bundle_key_search") as GrammarSearch?
        val player = VoicePlayer().also { lifecycle.addObserver(it) }
        // binding is asserted non-null once here and reused through the rest of the method.
        val b = binding!!
        b.toolbar.setNavigationClick { findNavController().navigateUp() }
        loadsir = b.content.bindLoadSir {
            loadsir.showLoading()
            // Retry always passes 0, whatever the account.
            detailModel.loadDetail(0)
        }
        // The sheet passes false where the full-screen fragment passes true.
        detailView = GrammarDetailView(requireContext(), false)
        detailView.host = createDetailListener(this, detailModel, detailView, voiceViewModel, player)
        b.content.addView(detailView.root)
        detailModel.grammarLiveData.observe(viewLifecycleOwner) { result ->
            handleResult(result, {
                // A null or empty single field shows the empty page instead of rendering.
                if (it.single.isNullOrEmpty()) loadsir.showEmpty() else {
                    detailView.render(it)
                    loadsir.showSuccess()
                }
            }, { loadsir.showError(it.errorMsg) })
        }
        GrammarDetailObserver.observeGrammarDetail(viewLifecycleOwner, detailView, detailModel, voiceViewModel, player)
    }

    /** Once the sheet is up: load the grammar through the free route (or leave without one). */
    override fun onEnterReady() = DelayedRunnable(this, 2).run()
}
