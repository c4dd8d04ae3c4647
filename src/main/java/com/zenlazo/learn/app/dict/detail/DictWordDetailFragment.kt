/*
 * Hosts the dictionary word detail screen. initData reads the search term and verb flag from the
 * arguments, then creates the voice player, the LoadSir state container and the detail view.
 * initView and initListener use these lateinit fields, so initData must run first. The request
 * starts in initListener, and the wordDetail observer switches the container to content, empty or
 * error.
 */
package com.zenlazo.learn.app.dict.detail

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import binder.DictWordDetailBinder
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.setNavigationClick as setToolbarNavigation
import com.zenlazo.learn.app.common.ext.showEmpty as showEmptyState
import com.zenlazo.learn.app.common.ext.showError as showErrorState
import com.zenlazo.learn.app.common.ext.showLoading as showLoadingState
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.dict.setting.DictSettingSheet
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictWordDetailBinding
import com.kingja.loadsir.core.LoadService
import app.ui2.setDebouncedClickListener
import app.ui2.setVisible

class DictWordDetailFragment : BaseLoadingFragment<DictWordDetailViewModel, FragmentDictWordDetailBinding>() {

    /**
     * Assigned in initData; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var detailView: DictWordDetailView

    /**
     * Read from the "bundle_key_is_verb" argument, false when absent, and passed to
     * DictWordDetailView.
     */
    var isVerb = false
    lateinit var player: VoicePlayer
    lateinit var loadService: LoadService<Any>

    /**
     * Scoped to this fragment and handed to both the detail observer and the binder listener, so
     * both share one instance.
     */
    private val voiceViewModel by viewModels<VoiceDownloadViewModel>()

    override fun initView() {

        // Bound to the view lifecycle, so no updates are delivered after the fragment's view is
        // destroyed.
        mViewModel.wordDetail.observe(viewLifecycleOwner) { result ->
            LogUtil.debug("DictWordDetail 收到值")
            handleResult(
                result,
                onSuccess = { wordDetail ->
                    val hasDict = !wordDetail.single.isNullOrEmpty()
                    if (hasDict) {
                        // The settings button is revealed only after a result that carries
                        // dictionary content.
                        binding.imageSetting.setVisible()
                        detailView.renderView(wordDetail)
                        loadService.showSuccess()
                    } else {
                        // Falls back to an empty word when wordSearch is null, so the empty-state
                        // handler always gets a string.
                        val word = mViewModel.wordSearch?.word ?: ""
                        loadService.setCallBack(EmptyCallback::class.java, EmptyStateClickHandler(word, 0))
                        loadService.showEmptyState()
                    }
                },
                onError = { ex ->
                    loadService.showErrorState(ex.errorMsg)
                }
            )
        }

        // Receives detailView and player, which initData must already have assigned.
        DictWordDetailObserver.createObserver(
            detailView = detailView,
            owner = viewLifecycleOwner,
            mViewModel = mViewModel,
            voiceDownloadViewModel = voiceViewModel,
            player = player,
        )

    }

    override fun initData(savedInstanceState: Bundle?) {
        // With no arguments, neither wordSearch nor isVerb is set here; initListener then leaves
        // the screen if wordSearch is null.
        arguments?.let { args ->
            mViewModel.wordSearch = args.getSerializable("bundle_key_search") as DWordSearch?
            isVerb = args.getBoolean("bundle_key_is_verb", false)
        }

        player = VoicePlayer()
        // The player follows the fragment's lifecycle, not the view's.
        lifecycle.addObserver(player)

        // 点击工具栏导航按钮
        setToolbarNavigation({
            findNavController().navigateUp()
        }, binding.toolbar)

        binding.imageSetting.setDebouncedClickListener {
            DictSettingSheet(requireContext()).show()
        }

        // 初始化 LoadSir，内容区挂载到 content 容器上
        loadService = binding.content.bindLoadSir {
            // This runs only on a retry from the LoadSir callback, after loadService has been
            // assigned, and it reloads the detail.
            loadService.showLoadingState()
            mViewModel.getWordDetail()
        }

        // 第二个参数为详情视图类型
        detailView = DictWordDetailView(requireContext(), 2, isVerb)
        detailView.listener = DictWordDetailBinder.createListener(this, voiceViewModel, player, mViewModel)
        // The detail view goes inside content, which LoadSir wraps to swap between its states.
        binding.content.addView(detailView.rootView)
    }

    override fun initListener() {
        // With no search term there is nothing to load, so the screen navigates back without
        // requesting.
        if (mViewModel.wordSearch == null) {
            findNavController().navigateUp()
            return
        }
        // Loading is shown before the request so the observer's success, empty or error state
        // replaces it.
        loadService.showLoadingState()
        mViewModel.getWordDetail()
    }

}
