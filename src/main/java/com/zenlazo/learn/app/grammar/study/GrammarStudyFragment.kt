/*
 * Shows one grammar entry at a time from a saved study book and lets the user step forward and
 * back through it. initData loads the book, creates the voice player, detail view and load-state
 * wrapper, and wires the buttons. initListener starts the first load, and initView's observer
 * renders each result and sets which step buttons show. Every step changes the book's current
 * index, saves it through GrammarBookStorage, shows loading and reloads, so the saved position and
 * the shown entry move together. The lateinit fields are set in initData, so it must run before
 * initView and initListener touch them.
 */
package com.zenlazo.learn.app.grammar.study

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import app.ui2.setDebouncedClickListener
import app.ui2.setInvisible
import app.ui2.setVisible
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.app.common.ext.bindLoadSir as registerLoadService
import com.zenlazo.learn.app.common.ext.runIfMember
import com.zenlazo.learn.app.common.ext.navToExamQuestionImageViewer
import com.zenlazo.learn.app.common.ext.setNavigationClick as setBackClickListener
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.dict.setting.DictSettingSheet
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.grammar.common.GrammarBookStorage
import com.zenlazo.learn.app.grammar.detail.GrammarDetailObserver
import com.zenlazo.learn.app.grammar.detail.GrammarDetailView
import com.zenlazo.learn.app.grammar.detail.GrammarDetailViewModel
import com.zenlazo.learn.app.grammar.detail.createDetailListener
import com.zenlazo.learn.app.grammar.detail.showGrammarSnackbar
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentGrammarStudyBinding
import com.kingja.loadsir.core.LoadService

class GrammarStudyFragment : BaseLoadingFragment<GrammarDetailViewModel, FragmentGrammarStudyBinding>() {

    private val voiceViewModel: VoiceDownloadViewModel by viewModels()

    /**
     * Assigned in initData; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var loadsir: LoadService<Any>

    lateinit var detailView: GrammarDetailView

    lateinit var player: VoicePlayer

    /**
     * Held only so onDestroy can dismiss a snackbar that is still showing.
     */
    var snackbar: Snackbar? = null

    override fun initView() {
        // Fires once per load, whether started by initListener, a step button or the load-state
        // retry.
        viewModel.grammarLiveData.observe(viewLifecycleOwner) { result ->
            LogUtil.debug("GrammarDetail 收到值")
            handleResult(result, { data ->
                if (data.single.isNullOrEmpty()) {
                    loadsir.showEmpty()
                } else {
                    binding.imageSetting.setVisible()
                    viewModel.grammarBook?.let {
                        LogUtil.debug("current = ${it.current}")
                        // This is the only place the step buttons become clickable again after a
                        // step turns them off.
                        binding.buttonPrevious.isClickable = true
                        binding.buttonNext.isClickable = true
                        // 显示操作按钮
                        binding.layoutAction.setVisible()
                        // 第一个没有上一条
                        if (it.current == 0) {
                            binding.buttonPrevious.setInvisible()
                        } else {
                            binding.buttonPrevious.setVisible()
                        }
                        // 最后一个没有下一条
                        if (it.current == (it.grammarNum - 1)) {
                            binding.buttonNext.setInvisible()
                        } else {
                            binding.buttonNext.setVisible()
                        }
                    }

                    detailView.render(data)
                    loadsir.showSuccess()
                }
            }, { err ->
                loadsir.showError(err.errorMsg)
                // Only this error code leaves the screen; any other error stays on the error page,
                // whose retry reloads the same entry.
                if(err.errCode == 8122) {
                    // Leaves the study first, so back from the pay page reaches the grammar tab.
                    findNavController().navigateUp()
                    findNavController().runIfMember {

                    }
                }
            })
        }

        GrammarDetailObserver.observeGrammarDetail(
            viewLifecycleOwner,
            detailView,
            viewModel,
            voiceViewModel,
            player,
        ) {
            // The returned snackbar is kept so it can be dismissed when the fragment is destroyed.
            snackbar = showGrammarSnackbar(this, binding.content, it)
        }


        appViewModel.imageLiveData.observe(viewLifecycleOwner) {
            navToExamQuestionImageViewer(it)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The book can be null; initListener then leaves the screen instead of loading.
        viewModel.grammarBook = GrammarBookStorage.loadBook()
        player = VoicePlayer()
        // Registered as a lifecycle observer so the player follows this fragment's lifecycle.
        lifecycle.addObserver(player)

        //初始化主视图 包含顶部标题栏 和 加载loading
        binding.toolbar.setBackClickListener {
            findNavController().navigateUp()
        }
        binding.imageSetting.setDebouncedClickListener {
            DictSettingSheet(requireContext()).show()
        }
        // The retry callback reads loadsir only when it runs later, after this assignment has
        // finished.
        loadsir = binding.content.registerLoadService {
            loadsir.showLoading()
            // 重新加载
            viewModel.loadGrammar()
        }

        // The host listener gets this same view and the shared player and voice view model, so
        // clicks inside the entry reach them.
        detailView = GrammarDetailView(requireContext(), true)
        detailView.host = createDetailListener(
            this,
            viewModel,
            detailView,
            voiceViewModel,
            player,
        )
        binding.content.addView(detailView.root)

        binding.buttonNext.setDebouncedClickListener {
            val grammarBook = viewModel.grammarBook
            //取到了进度
            if (grammarBook != null) {
                //如果学到最后一个了 不允许继续
                if (grammarBook.current < grammarBook.grammarNum) {
                    // Both buttons are turned off until the next result arrives, so a second step
                    // cannot change the index during a load.
                    binding.buttonNext.isClickable = false
                    binding.buttonPrevious.isClickable = false
                    //更新进度
                    grammarBook.current++
                    GrammarBookStorage.saveBook(grammarBook)
                    //显示loading
                    loadsir.showLoading()
                    //加载语法
                    viewModel.loadGrammar()
                }
            }
        }

        binding.buttonPrevious.setDebouncedClickListener {
            val grammarBook = viewModel.grammarBook
            //取到了进度
            if (grammarBook != null) {
                //如果学到第一个了 不允许继续
                if (grammarBook.current > 0) {
                    // Same guard as for next; the index goes down by one and is saved before the
                    // reload.
                    binding.buttonNext.isClickable = false
                    binding.buttonPrevious.isClickable = false
                    //更新进度
                    grammarBook.current--
                    GrammarBookStorage.saveBook(grammarBook)
                    //显示loading
                    loadsir.showLoading()
                    //加载语法
                    viewModel.loadGrammar()
                }
            }
        }
    }

    /**
     * Runs the first load on entry, after initData has set up the book and the load wrapper.
     */
    override fun initListener() {
        // 进入时候获取数据
        if (viewModel.grammarBook == null) {
            findNavController().navigateUp()
        } else {
            loadsir.showLoading()
            //加载语法
            viewModel.loadGrammar()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed after super so a snackbar shown from this screen does not outlive it.
        snackbar?.dismiss()
    }
}
