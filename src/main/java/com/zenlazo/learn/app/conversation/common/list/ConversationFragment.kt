/*
 * Shows one conversation group's sentences, with LoadSir states, pull-to-refresh and row buttons
 * around ConversationViewModel. initView reads the group and builds the views. createObserver
 * sends page states to the list and downloaded voice paths to the player. initListener starts the
 * first fetch. The first load, a LoadSir retry and a swipe all call mViewModel.refresh(), and
 * results reach the screen only through conversationDataState.
 */
package com.zenlazo.learn.app.conversation.common.list

import app.ui.listener.DispatchingListener
import android.content.Intent
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import clipboard.ClipboardHelper
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.handleState
import com.zenlazo.learn.app.common.ext.setRefreshListener
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.utils.VoiceDirs
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.FragmentListBinding

/** One conversation group's sentences (bundle_key_id: the group, from 0); each can be copied, heard and shared. */
class ConversationFragment : BaseLoadingFragment<ConversationViewModel, FragmentListBinding>() {

    val listAdapter = ConversationAdapter<Conversation> { listOf(it.sentence, it.kana, it.interpretation) }
    val voiceViewModel: VoiceDownloadViewModel by viewModels()
    lateinit var loadsir: LoadService<Any>
    private val player = VoicePlayer()

    override fun initView() {
        // refresh sends groupId with its request, so this must be set before the first fetch; with
        // no argument it falls back to group 0.
        mViewModel.groupId = arguments?.getInt("bundle_key_id") ?: 0
        lifecycle.addObserver(player)
        // The title counts from 1: group 0 shows as 第1组.
        binding.toolbar.setupToolbar("第${mViewModel.groupId + 1}组") { NavHostFragment.findNavController(this).popBackStack() }
        // This retry lambda only runs after bindLoadSir has returned, so the lateinit loadsir is
        // set by then.
        loadsir = binding.swipeRefresh.bindLoadSir {
            loadsir.showLoading()
            mViewModel.refresh()
        }
        binding.recycler.setupRecycler(LinearLayoutManager(context), listAdapter)
        binding.swipeRefresh.setRefreshListener { mViewModel.refresh() }
        listAdapter.setOnItemChildClickListener(DispatchingListener(this, 3))
    }

    override fun createObserver() {
        mViewModel.conversationDataState.observe(viewLifecycleOwner) {
            handleState(it, listAdapter, loadsir, binding.recycler, binding.swipeRefresh)
        }
        voiceViewModel.exampleVoiceLiveData.observe(viewLifecycleOwner) {
            handleResult(it, { path -> player.play(path) }, { message -> showFragmentToast(message) })
        }
    }

    override fun initListener() {
        // The loading page appears only for an empty list; when rows are already shown, the
        // refresh happens behind them.
        if (listAdapter.data.isEmpty()) loadsir.showLoading()
        mViewModel.refresh()
    }
}
