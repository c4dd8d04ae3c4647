/*
 * Shows one dictionary word passed in the fragment arguments, inside a DictWordDetailView added to
 * the layout's content container. initView reads the word and navigates up at once if it is
 * missing. Otherwise it renders the word directly, or requests its details by id when its text is
 * empty. The wordDetail observer shows that reply only if it matches the current word. Back press
 * and the continue button both navigate up and post true to wordDetailBackEvent.
 */
package com.zenlazo.learn.app.word.detail

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import binder.DictWordDetailBinder.createListener as bind
import app.ui2.setDebouncedClickListener
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.dict.detail.DictWordDetailObserver
import com.zenlazo.learn.app.dict.detail.DictWordDetailView
import com.zenlazo.learn.app.dict.detail.DictWordDetailViewModel
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentWordDetailBinding

class WordDetailFragment : BaseLoadingFragment<DictWordDetailViewModel, FragmentWordDetailBinding>() {

    /**
     * Created in initView; createObserver checks for it before attaching the shared observers.
     */
    private lateinit var detailView: DictWordDetailView

    private var word: DWord? = null

    private val voiceDownloadViewModel by viewModels<VoiceDownloadViewModel>()

    /**
     * Registered as a lifecycle observer in initView, so it follows this fragment's lifecycle.
     */
    private val player by lazy { VoicePlayer() }

    override fun createObserver() {
        viewModel.wordDetail.observe(viewLifecycleOwner) {
            LogUtil.debug("WordDetail 收到值")
            handleResult(it!!, onSuccess = { data ->
                data.single?.also { list ->
                    word ?: return@handleResult
                    // Drops replies for a different word, such as a late response whose first item
                    // has another objectId.
                    if (list.isNotEmpty() && list.first().objectId == word!!.objectId) {
                        detailView.showSingleWord(list.first())
                    }
                }
            }, onError = {
                LogUtil.debug("WordDetail 错误 ${it.errorMsg}")
            })
        }
        // If the detail view is not built yet, the shared observers are skipped, while the
        // wordDetail observer above stays registered.
        if (!::detailView.isInitialized) return
        DictWordDetailObserver.createObserver(
            detailView,
            viewLifecycleOwner,
            viewModel,
            voiceDownloadViewModel,
            player
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.also {
            word = it.getSerializable("bundle_key_word") as DWord?
        }

        lifecycle.addObserver(player)
        // With no word there is nothing to show, so the fragment leaves before building any view.
        word ?: run {
            findNavController().navigateUp()
            return
        }

        // Back press does the same as the continue button, so wordDetailBackEvent sees both exits.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
                appViewModel.wordDetailBackEvent.setValue(true)
            }
        })

        mDatabind.also {
            detailView = DictWordDetailView(requireContext(), 6, false)
            detailView.listener =
                bind(this, voiceDownloadViewModel, player, viewModel)
            it.content.addView(detailView.rootView)
            // 只有单词文字为空时才需要按 id 重新拉取详情
            if (word?.word?.isEmpty() == true) {
                // The reply comes back through the wordDetail observer, which compares its
                // objectId with word.
                viewModel.getWordDetail(word?.objectId ?: "")
            } else {
                detailView.showSingleWord(word!!)
            }
            it.buttonContinue.setDebouncedClickListener {
                findNavController().navigateUp()
                appViewModel.wordDetailBackEvent.setValue(true)
            }
        }
    }

    override fun initListener() {
        word?.also {
            // Runs for any passed word, including one whose empty text is being fetched by id.
            viewModel.searchWord(it.word, it.kana, it.objectId)
        }
    }
}
