/*
 * Shows one grammar full screen. initView stores the search row in the view model, builds a
 * GrammarDetailView with its host, and observes the grammar result, the shared detail observer and
 * the app-wide image event. initListener starts the first load, or leaves when no row was passed.
 * Any snackbar the shared observer offers is kept so that onDestroy can dismiss it.
 */
package com.zenlazo.learn.app.grammar.detail

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import com.google.android.material.snackbar.Snackbar
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.navToExamQuestionImageViewer
import com.zenlazo.learn.app.common.ext.runIfMember
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.FragmentDictWordDetailSheetBinding

/**
 * A grammar point on a screen of its own, for the row it opens with ("bundle_key_search"): members
 * read every grammar, others the free ones.
 */
class GrammarDetailFragment : BaseLoadingFragment<GrammarDetailViewModel, FragmentDictWordDetailSheetBinding>() {

    private val voiceViewModel: VoiceDownloadViewModel by viewModels()

    lateinit var loadsir: LoadService<Any>

    lateinit var detailView: GrammarDetailView

    var snackbar: Snackbar? = null

    override fun initView() {
        // Must be set before initListener, which leaves the screen when it is null.
        viewModel.detail = arguments?.getSerializable("bundle_key_search") as GrammarSearch?
        val player = VoicePlayer().also { lifecycle.addObserver(it) }
        binding.toolbar.setNavigationClick { findNavController().navigateUp() }
        loadsir = binding.content.bindLoadSir {
            loadsir.showLoading()
            load()
        }
        detailView = GrammarDetailView(requireContext(), true)
        detailView.host = createDetailListener(this, viewModel, detailView, voiceViewModel, player)
        binding.content.addView(detailView.root)
        viewModel.grammarLiveData.observe(viewLifecycleOwner) { result ->
            handleResult(result, {
                // A result whose single field is null or empty counts as empty and is not
                // rendered.
                if (it.single.isNullOrEmpty()) loadsir.showEmpty() else {
                    detailView.render(it)
                    loadsir.showSuccess()
                }
            }, { err ->
                loadsir.showError(err.errorMsg)
                // Leaves the grammar first, so back from the pay page reaches the page it was opened from.
                if (err.errCode == 8122) findNavController().run { navigateUp(); runIfMember {} }
            })
        }
        GrammarDetailObserver.observeGrammarDetail(viewLifecycleOwner, detailView, viewModel, voiceViewModel, player) {
            // Kept in a field so that onDestroy can dismiss a snackbar that is still showing.
            snackbar = showGrammarSnackbar(this, binding.content, it)
        }
        // Opens the image viewer for any image the shared image event carries while this view is
        // alive.
        appViewModel.imageLiveData.observe(viewLifecycleOwner) { navToExamQuestionImageViewer(it) }
    }

    override fun initListener() {
        if (viewModel.detail == null) {
            findNavController().navigateUp()
        } else {
            loadsir.showLoading()
            load()
        }
    }

    /**
     * Passes 1 for members and 0 for everyone else; the retry callback and the first load both go
     * through here.
     */
    private fun load() = viewModel.loadDetail(if (AccountHelper.isMember()) 1 else 0)

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses a snackbar that may still be on screen when the fragment goes away.
        snackbar?.dismiss()
    }
}
