/*
 * Lets the user pick which sections of an exam paper to include and whether to take it as an exam,
 * an exercise run or an answer review, then starts loading its questions. The paper and a restore
 * flag come from the arguments. When the flag is set, the last saved mode and section choice for
 * the same paper are reapplied from a per-user record list. Each section gets a row, and the total
 * duration and score follow the selection. The start button saves the choice and asks
 * ExamPaperViewModel for questions; its questionListData observer then navigates to the question
 * list. A second view model feeds past attempts and answer records, which show or hide the history
 * block and the delete-record link, and it is reloaded on every resume.
 */
package com.zenlazo.learn.app.exam.paper.subject

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import com.afollestad.materialdialogs.utils.AppHelpers
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToExamDetail
import com.zenlazo.learn.app.common.ext.navToExamPaperHistory
import com.zenlazo.learn.app.common.ext.navToExamQuestionList
import com.zenlazo.learn.app.common.ext.runIfMember
import com.zenlazo.learn.app.common.ext.setupRecycler as setupRecyclerView
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showMessage as showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.custom.SwitchView3
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.exam.common.ExamLastPaperRecord
import com.zenlazo.learn.app.exam.common.ExamPaper
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamPaperSubjectTest
import com.zenlazo.learn.app.exam.history.ExamHistoryAdapter
import com.zenlazo.learn.app.exam.history.ExamPaperHistoryViewModel
import com.zenlazo.learn.app.exam.paper.ExamPaperViewModel
import com.zenlazo.learn.app.exam.start.ExamStartViewModel
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.solify.SolifyArrayList
import com.zenlazo.learn.databinding.FragmentExamPaperSubjectTestBinding
import util.AppContextHolder
import theme.getAttrColor as resolveThemeColor
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import app.ui2.setVisible
import app.util2.SpanUtils

/**
 * 真题模拟选择界面 设置做题范围 考试时间等信息
 */
class ExamPaperSubjectTestFragment: BaseLoadingFragment<ExamPaperViewModel, FragmentExamPaperSubjectTestBinding>() {

    /**
     * Scoped to the activity, so the same instance is shared with other screens of that activity
     * and is handed on when navigating to the question list.
     */
    private val examStartViewModel by activityViewModels<ExamStartViewModel>()
    /**
     * Scoped to this fragment; it supplies both the cached attempt history and the answer records
     * for the current paper.
     */
    private val historyViewModel by viewModels<ExamPaperHistoryViewModel>()
    /**
     * Starts with an empty list; rows arrive through setData from the history observer.
     */
    private val historyListAdapter by lazy { ExamHistoryAdapter(arrayListOf(), R.layout.item_exam_paper_history) }

    /** The records' adapter, as MultiCallback's kind 10 reads it. */
    val history get() = historyListAdapter

    /**
     * Set only from the arguments in initView; if it stays null the screen navigates up before any
     * setup.
     */
    var paper: ExamPaper? = null
    var mode = ExamPaperMode.EXAM
    /**
     * When true, the last record is read on open and every tab switch rewrites it; when false, the
     * record is only written when an exam starts.
     */
    var restoreLastRecord = false

    override fun createObserver() {

        // A successful result navigates with the paper, the current mode and the loaded questions,
        // but only while paper is non-null; errors only show a toast.
        viewModel.questionListData.observe(viewLifecycleOwner) { result ->
            handleResult(result, onSuccess = { data ->
                LogUtil.debug("questionListData 收到数据 题目数量 ${data.size}")
                paper?.let { paper ->
                    navToExamQuestionList(examStartViewModel, paper, mode, data)
                }
            }, onError = {
                showFragmentToast(it.errorMsg)
            })
        }

        historyViewModel.paperHistoryCacheData.observe(viewLifecycleOwner) { historyList ->
            LogUtil.debug("subject test paperHistoryCacheData收到值 ${historyList.size}")
            // An empty history hides the whole history block instead of showing an empty list.
            if (historyList.isEmpty()) {
                binding.layoutHistory.setGone()
            } else {
                binding.layoutHistory.setVisible()
                historyListAdapter.setData(historyList)
            }
        }

        historyViewModel.paperAnswerRecordData.observe(viewLifecycleOwner) {
            LogUtil.debug("subject test paperAnswerRecordData 收到值 ${it.size}")
            // The delete-record link appears only when at least one answer record exists for this
            // paper.
            if (it.size > 0) {
                binding.textDeleteRecord.setVisible()
            } else {
                binding.textDeleteRecord.setGone()
            }
        }
    }

    override fun afterViewCreated() {
        // Loaded again in onResume together with the answer records, so the lists catch up after
        // returning from an exam.
        historyViewModel.loadHistory(paper?.objectId.orEmpty())
    }

    override fun initView(bundle: Bundle?) {
        arguments?.let { bundle ->
            (bundle.getSerializable("bundle_key_exam_paper") as? ExamPaper)?.let { examPaper ->
                this.paper = examPaper
            }
            // Defaults to false when the key is absent.
            restoreLastRecord = bundle.getBoolean("bundle_key_restore_last_record", false)
        }
        if (paper == null) {
            findNavController().navigateUp()
            return
        }

        paper?.let { paper ->

            binding.toolbar.setupToolbar(paper.title) {
                findNavController().navigateUp()
            }

            binding.switchPaperMode.setTabTexts("考试", "刷题", "解析")
            binding.switchPaperMode.setOnTabClickListener(object : SwitchView3.OnTabClickListener {
                override fun onLeftTabClick() {
                    mode = ExamPaperMode.EXAM
                    binding.buttonStart.text = "开始考试"
                    if (restoreLastRecord) {
                        saveLastRecord()
                    }
                }

                override fun onRightTabClick() {
                    mode = ExamPaperMode.ANSWER
                    binding.buttonStart.text = "开始看解析"
                    if (restoreLastRecord) {
                        saveLastRecord()
                    }
                }

                override fun onMiddleTabClick() {
                    mode = ExamPaperMode.EXERCISE
                    binding.buttonStart.text = "开始刷题"
                    if (restoreLastRecord) {
                        saveLastRecord()
                    }
                }
            })

            // The list is opened with a key made from a fixed prefix plus the user id, so each
            // account has its own record; it is read only when restoring is requested.
            val lastRecord = if (restoreLastRecord) SolifyArrayList<ExamLastPaperRecord>("key_exam_last_exam_record" + AccountHelper.getUserId(), 1).lastOrNull() else null
            // A stored record for a different paper is ignored and the defaults below are used
            // instead.
            if (lastRecord != null && lastRecord.paper?.objectId == paper.objectId) {
                mode = lastRecord.mode
                // The stored value is section indexes joined by ";", e.g. "0;2" selects the first
                // and third sections; parts that are not integers are dropped, so an empty value
                // selects none.
                val subjectList = lastRecord.subject.split(";").mapNotNull { it.toIntOrNull() }.toSet()
                paper.items.forEachIndexed { index, examPaperSubjectTest ->
                    examPaperSubjectTest.selected = index in subjectList
                }
            } else {
                // Without a matching record, every section starts selected in exam mode.
                mode = ExamPaperMode.EXAM
                paper.items.forEach { it.selected = true }
            }

            // Moves the tab switch to match the mode that was restored; mode values that have no
            // tab leave it unchanged.
            when (mode) {
                ExamPaperMode.EXAM -> binding.switchPaperMode.setLeftSelected(true)
                ExamPaperMode.ANSWER -> binding.switchPaperMode.setRightSelected(true)
                ExamPaperMode.EXERCISE -> binding.switchPaperMode.setMiddleSelected(true)
                else -> {}
            }

            updateScoreInfo(paper.items)

            binding.textSubjectTest.text = "共分为${paper.items.size}个部分"
            // The row callback ignores which item changed and recomputes the totals over all
            // items.
            paper.items.forEach { item ->
                val holder = SubjectTestItemHolder(binding.layoutSubjectTest.context, item) { clickItem ->
                    updateScoreInfo(paper.items)
                }
                binding.layoutSubjectTest.addView(holder.rootView)
            }

            // The VIP hint appears only for non-members on papers with points above zero, the same
            // condition that gates the start button.
            if (!AccountHelper.isMember() && paper.points > 0) {
                binding.textVip.setVisible()
            } else {
                binding.textVip.setGone()
            }

            binding.buttonStart.setDebouncedClickListener {
                // Papers with points are started through runIfMember; free papers start directly.
                if (paper.points > 0) {
                    runIfMember(AppHelpers.findNavController(this)) {
                        startExam(paper.items)
                    }
                } else {
                    startExam(paper.items)
                }
            }

            binding.textDeleteRecord.setDebouncedClickListener {
                // After confirmation, all answer records for this paper are deleted through the
                // history view model.
                showConfirmDialogWithDefaults("是否清除当前试卷做题记录？", negativeButtonText = "取消", positiveAction = {
                    historyViewModel.deleteRecords(this@ExamPaperSubjectTestFragment.paper?.objectId.orEmpty())
                })
            }

            val nothing = ""
            // A trailing "，" is added so the tips can go in front of the fixed sentences below.
            val tips = if (paper.tips?.isNotEmpty() == true) {
                paper.tips.orEmpty() + "，"
            } else {
                nothing
            }

            // Title checks run in this order and the first match wins; if nothing matches and
            // there are no tips, textTips is left unchanged.
            if (paper.title.contains("高考")) {
                binding.textTips.setVisible()
                binding.textTips.text = "👉 ${tips}作文题无需作答，不判分也不计分"
            } else if (paper.title.contains("考研")) {
                binding.textTips.setVisible()
                binding.textTips.text = "👉 ${tips}翻译题、作文题无需作答，不判分也不计分"
            } else if (paper.title.contains("四级") || paper.title.contains("六级") ||
                paper.title.contains("专四") || paper.title.contains("专八")) {
                binding.textTips.setVisible()
                binding.textTips.text = "👉 ${tips}作文题等主观题无需作答，不判分也不计分"
            } else if (paper.title.contains("A-C") || paper.title.contains("D-E")) {
                binding.textTips.setVisible()
                binding.textTips.text = "👉 ${tips}主观题无需作答，不判分也不计分"
            } else if (tips.isNotEmpty()){
                binding.textTips.setVisible()
                // Here the raw tips are shown, without the added "，".
                binding.textTips.text = "👉 ${paper.tips.orEmpty()}"
            }
        }

        binding.textExamHistoryMore.setDebouncedClickListener {
            navToExamPaperHistory(paper?.objectId.orEmpty())
        }
        binding.recyclerExamHistory.setupRecyclerView(LinearLayoutManager(context), historyListAdapter)
        // Converts 12 dp to pixels with rounding: density 2.75 gives 33 + 0.5, truncated to 33.
        val spaceSize = (AppContextHolder.displayMetrics().density * 12 + 0.5f).toInt()
        binding.recyclerExamHistory.addItemDecoration(SpaceItemDecoration(spaceSize, false))
        historyListAdapter.clickListener = {
            navToExamDetail(it)
        }
    }

    override fun initListener() {
        // Passes true as the second argument, along with the paper id.
        historyViewModel.refreshHistory(paper?.objectId.orEmpty(), true)
    }

    /**
     * Sums score and duration over selected items only, e.g. sections of 30 min/40.5 points and 20
     * min/59.5 points give 50 minutes and 100 points.
     */
    fun updateScoreInfo(list: List<ExamPaperSubjectTest>) {
        var totalDuration = 0
        var totalScore = 0.0f
        list.filter { it.selected }.forEach {
            totalScore += it.score
            totalDuration += it.duration
        }
        val durationText = "考试时长 ${totalDuration}分钟"
        // Colours the 0..4 range of the text with a colour resolved from the theme.
        binding.textTotalDuration.text = with(SpanUtils) { durationText.createColoredSpan(0..4, resolveThemeColor(binding.textTotalDuration.context,
            2130969679)) }
        // toInt truncates the fraction, so a total of 99.5 is shown as 99.
        val totalScoreText = "总分 ${totalScore.toInt()}分"
        binding.textTotalScore.text = with(SpanUtils) { totalScoreText.createColoredSpan(0..2, resolveThemeColor(binding.textTotalScore.context,
            2130969679)) }
    }

    override fun onResume() {
        super.onResume()
        historyViewModel.loadHistory(paper?.objectId.orEmpty())
        historyViewModel.loadAnswerRecords(paper?.objectId.orEmpty())
    }

    private fun startExam(items: List<ExamPaperSubjectTest>) {
        val selectSubject = selectedSubjectIds(items)
        // Stops with a toast when no section is selected, so no request is sent with an empty
        // selection.
        if (selectSubject.isEmpty()) {
            showFragmentToast("请选择题目")
            return
        }
        // Saved before loading, so a started exam is always recorded even when restoreLastRecord
        // is false.
        saveLastRecord()
        // The result arrives through the questionListData observer in createObserver.
        viewModel.loadQuestions(paper?.objectId ?: "", selectSubject)
    }

    /**
     * Does nothing without a paper; otherwise stores the current mode and selection as a record.
     */
    fun saveLastRecord() {
        (paper ?: return).let { paper ->
            val record = ExamLastPaperRecord(paper, mode, selectedSubjectIds(paper.items))
            SolifyArrayList<ExamLastPaperRecord>("key_exam_last_exam_record" + AccountHelper.getUserId(), 1).apply {
                // Clears the existing entries before adding, so the list is left holding only this
                // record.
                removeAll(this)
                add(record)
            }
        }
    }

    /**
     * Builds the ";"-joined indexes of selected items, e.g. selections at 0 and 2 give "0;2", the
     * format parsed again during restore.
     */
    private fun selectedSubjectIds(items: List<ExamPaperSubjectTest>): String {
        return items.mapIndexedNotNull { index, examPaperSubjectTest ->
            if (examPaperSubjectTest.selected) index else null
        }.joinToString(";")
    }
}
