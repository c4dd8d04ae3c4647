/*
 * Shows one exam question's details inside a loading-state container, with a toolbar that
 * navigates up and a search button. initView reads the question and the `from` value from the
 * arguments, registers the load-state service and adds the detail view. createObserver reads
 * `detailView` and `loadService`, so both must be assigned before it runs. initListener leaves the
 * screen when no question was passed, and otherwise starts the first load. A successful result is
 * bound to the detail view, and a failure shows the error page.
 */
package com.zenlazo.learn.app.exam.detail

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.navToDictSearch
import com.zenlazo.learn.app.common.ext.navToExamQuestionImageViewer
import com.zenlazo.learn.app.common.ext.bindLoadSir as register
import com.zenlazo.learn.app.common.ext.setNavigationClick as setToolbarNavigationListener
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictWordDetailBinding
import com.kingja.loadsir.core.LoadService
import globals.AppGlobals
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import app.ui2.setVisible as visible

/**
 * 考试问题详情页面[ExamQuestionDetailFragment]
 *
 */
class ExamQuestionDetailFragment : BaseLoadingFragment<ExamQuestionDetailViewModel, FragmentDictWordDetailBinding>() {

    // 加载占位图
    lateinit var loadService: LoadService<Any>

    // 内容视图
    lateinit var detailView: ExamQuestionDetailView

    /**
     * Kept so onDestroy can dismiss a snackbar that is still showing.
     */
    var snackbar: Snackbar? = null

    /**
     * Read from the arguments, defaulting to 0, and passed to every loadQuestionDetail call.
     */
    var from = 0

    override fun createObserver() {
        viewModel.detailState.observe(viewLifecycleOwner, { resultState ->
            LogUtil.log("ExamQuestionDetail 收到值")
            handleResult(
                resultState,
                {
                    // Before binding, the source is shown and exercise mode is forced on the
                    // question and on each of its items, if there are any.
                    it.showSource = true
                    it.mode = ExamPaperMode.EXERCISE
                    it.items?.forEach { item -> item.mode = ExamPaperMode.EXERCISE }
                    detailView.bindQuestion(it)
                    loadService.showSuccess()
                },
                {
                    // The error page shows the failed result's message.
                    loadService.showError(err = it.errorMsg)
                }
            )
        })

        ExamQuestionDetailObserver.createObserver(
            viewLifecycleOwner, viewModel,
            createObserverAction2(detailView),
            createObserverAction3(detailView),
            createObserverAction4 {
                // Keeps the returned snackbar so it can be dismissed later.
                snackbar = showQuestionSnackbar(binding.content, it)
            }
        )

        appViewModel.imagePreviewEvent.observe(viewLifecycleOwner, {
            navToExamQuestionImageViewer(it)
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // A missing or absent key leaves currentQuestion null, and initListener then navigates
            // up without loading.
            viewModel.currentQuestion = it.getSerializable("bundle_key_search") as ExamQuestionSearch?
            from = it.getInt("bundle_key_from", 0)
        }
        setToolbarNavigationListener({
            findNavController().navigateUp()
        }, binding.toolbar)

        binding.imageSetting.run {
            setImageResource(R.drawable.ic_search)
            contentDescription = "搜索"
            // Hides the text action so only the search icon shows in that spot.
            binding.root.requireViewById<View>(R.id.textSetting).setGone()
            visible()
            setDebouncedClickListener {
                navToDictSearch()
            }
        }

        // The callback runs when the placeholder's retry is triggered, showing loading again and
        // repeating the same load.
        loadService = binding.content.register {
            loadService.showLoading()
            viewModel.loadQuestionDetail(from)
        }

        detailView = ExamQuestionDetailView(requireContext())
        detailView.listener = createExamQuestionListener(viewModel)
        binding.content.addView(detailView.root)
    }

    override fun initListener() {
        // With no question to load, the screen closes instead of requesting details.
        if (viewModel.currentQuestion == null) {
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
            return
        }
        loadService.showLoading()
        viewModel.loadQuestionDetail(from)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 关闭提示条
        snackbar?.dismiss()
        // Stops and releases the global audio player, if one exists, when this screen is
        // destroyed.
        AppGlobals.audioPlayer?.stop()
        AppGlobals.audioPlayer?.release()
    }
}
