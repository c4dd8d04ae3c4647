/*
 * Runs the exam home screen: a daily question card, the user's recent paper records, a last-paper
 * card, and tap targets that lead to other exam screens. afterViewCreated first fills the daily
 * card from a tab-separated string in shared preferences, and the examQuestionDaily observer
 * writes each fetched question back into that string. Paper records come from
 * ExamPaperHistoryViewModel. loadHistory and loadLastRecord run at start and on every onResume.
 * refreshHistory runs only for a logged-in user, at start and whenever appViewModel emits user
 * info. A level balloon stores the chosen level and reloads the daily question.
 */
package com.zenlazo.learn.app.exam

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.learn.app.exam.history.ViewActionListener
import app.base.BaseLoadingFragment
import com.afollestad.materialdialogs.utils.AppHelpers
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.navToExamPaperHistory
import com.zenlazo.learn.app.common.ext.navToExamPaperRandomTest
import com.zenlazo.learn.app.common.ext.navToExamPaperSubjectTest
import com.zenlazo.learn.app.common.ext.navToExamQuestionDetail
import com.zenlazo.learn.app.common.ext.navToExamQuestionErrorBook
import com.zenlazo.learn.app.common.ext.navToExamQuestionNote
import com.zenlazo.learn.app.common.ext.navToExamQuestionSearch
import com.zenlazo.learn.app.common.ext.navToExamQuestionUserBook
import com.zenlazo.learn.app.common.ext.setupRecycler as setupRecyclerView
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.exam.common.ExamPaperHistory
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.app.exam.history.ExamHistoryAdapter
import com.zenlazo.learn.app.exam.history.ExamPaperHistoryViewModel
import com.zenlazo.learn.app.exam.start.ExamStartViewModel
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.common.ext.put
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentExamBinding
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.showAlignBottom
import html.setHtmlText
import app.result.Result2
import util.AppContextHolder as ScreenUtils
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import app.ui2.setInvisible
import app.ui2.setVisible
import com.zenlazo.learn.common.base.AppKtx as ConfigHolder
import theme.getAttrColor as getThemeColor
import util.optionOrderLabel

class ExamFragment : BaseLoadingFragment<ExamViewModel, FragmentExamBinding>() {

    /**
     * Activity-scoped, so other fragments of the same activity share this instance; onResume asks
     * it to refresh.
     */
    private val startViewModel by activityViewModels<ExamStartViewModel>()

    /**
     * Built on the first tap of textLevel, reused on later taps, and dismissed by saveLevel once a
     * level is picked.
     */
    private var levelPopup: Balloon? = null

    /**
     * Starts with an empty list and is filled by the paperHistoryCacheData observer. Being a
     * fragment field, the same adapter is handed to each new RecyclerView when the view is
     * rebuilt.
     */
    private val historyListAdapter by lazy {
        ExamHistoryAdapter(arrayListOf(), R.layout.item_exam_paper_history)
    }

    /** The records' adapter, as ViewActionListener's kind 3 reads it. */
    val historyAdapter get() = lazyOf(historyListAdapter)

    /**
     * 考试记录列表
     */
    private val historyViewModel by viewModels<ExamPaperHistoryViewModel>()

    /**
     * Every observer here is bound to viewLifecycleOwner, so it stops when the view is destroyed
     * and is registered again for the next view.
     */
    override fun createObserver() {
        viewModel.examQuestionDaily.observe(viewLifecycleOwner) { result ->
            handleResult(result, {

                // Kept so that a tap on layoutDaily opens the question currently on the card.
                viewModel.currentSearch = it

                //保存今日问题到本地
                if (it.objectId.isNotEmpty() && it.content.isNotEmpty()) {
                    // The key ends with the user id, so each account keeps its own cached
                    // question.
                    val userId = AccountHelper.getUserId()
                    // Five fields in the order id, content, source, level, type. afterViewCreated
                    // splits on tabs and needs exactly five parts. A tab inside any field would
                    // give six or more parts, and the built-in sample would be shown instead.
                    val value = "${it.objectId}\t${it.content}\t${it.source}\t${it.level}\t${it.type}"
                    ConfigHolder.sp("shared_file_config_other")
                        .put("key_exam_today_exam_question" + userId, value)
                }

                binding.textLevel.text = it.level
                binding.textQuestionTitle.setHtmlText(it.content)
                // Options arrive as one string with a newline between them. Only the first four
                // are shown, because the layout has four slots.
                val options = it.source.split("\n")
                // Slot n is filled and shown when n is below options.size, and hidden otherwise.
                // For example, two options show slots 1 and 2 and hide slots 3 and 4. Showing
                // slots explicitly brings back a slot that was hidden for an earlier, shorter
                // question.
                for (index in 0 until 4) {
                    if (index < options.size) {
                        val option = options[index]
                        val level = it.level
                        when (index) {
                            0 -> {
                                binding.layoutQuestionOption1.setVisible()
                                binding.textQuestionOption1.setHtmlText(option)
                                binding.textQuestionOptionOrder1.text = optionOrderLabel(index, level)
                            }

                            1 -> {
                                binding.layoutQuestionOption2.setVisible()
                                binding.textQuestionOption2.setHtmlText(option)
                                binding.textQuestionOptionOrder2.text = optionOrderLabel(index, level)
                            }

                            2 -> {
                                binding.layoutQuestionOption3.setVisible()
                                binding.textQuestionOption3.setHtmlText(option)
                                binding.textQuestionOptionOrder3.text = optionOrderLabel(index, level)
                            }

                            3 -> {
                                binding.layoutQuestionOption4.setVisible()
                                binding.textQuestionOption4.setHtmlText(option)
                                binding.textQuestionOptionOrder4.text = optionOrderLabel(index, level)
                            }
                        }
                    } else {
                        // Unused slots use setInvisible, while the history views below use
                        // setGone.
                        when (index) {
                            0 -> binding.layoutQuestionOption1.setInvisible()
                            1 -> binding.layoutQuestionOption2.setInvisible()
                            2 -> binding.layoutQuestionOption3.setInvisible()
                            3 -> binding.layoutQuestionOption4.setInvisible()
                        }
                    }
                }
            }, {
            })
        }

        //初始化考试记录列表
        historyViewModel.paperHistoryCacheData.observe(viewLifecycleOwner) {
            LogUtil.log("paperHistoryCacheData收到值 ${it.size}")
            // With no records, the list and the more link give way to layoutAddExam; otherwise the
            // reverse.
            if (it.isEmpty()){
                binding.layoutExamHistoryMore.setGone()
                binding.recyclerExamHistory.setGone()
                binding.layoutAddExam.setVisible()
            } else {
                binding.layoutExamHistoryMore.setVisible()
                binding.recyclerExamHistory.setVisible()
                binding.layoutAddExam.setGone()
                // Replaces the adapter's contents with the new list.
                historyListAdapter.setList(it)
            }
        }

        //初始化考试记录列表
        appViewModel.userInfoEvent.observe(viewLifecycleOwner){
            LogUtil.log("exam fragment createObserver 收到用户信息")
            // Login is checked when the event arrives, so an event for a logged-out state does not
            // reload private history. The arguments are the same as in initListener.
            if (AccountHelper.isLogin()) {
                historyViewModel.refreshHistory("", true)
            }
        }

        //最近考试记录

        historyViewModel.lastExamPaperData.observe(viewLifecycleOwner){

            LogUtil.log("lastExamPaperData收到值")

            val paper = it?.paper
            // A missing record, or a record without a paper, hides the last-exam card.
            if (it == null || paper == null) {
                binding.layoutLastExam.setGone()
            } else {
                // Joins title, mode label and subject titles with " · " and drops blank parts.
                // subject is a semicolon list of indexes into paper.items; entries that are not
                // numbers or are out of range are skipped. Example: title "P", mode EXAM, subject
                // "0;2;x", items A, B, C gives "P · 考试模式 · A/C". An empty subject yields "", which
                // is dropped, giving "P · 考试模式".
                binding.textPaperTitle.text = listOf(
                    paper.title,
                    when (it.mode) {
                        ExamPaperMode.EXAM -> "考试模式"
                        ExamPaperMode.EXERCISE -> "刷题模式"
                        ExamPaperMode.ANSWER -> "看解析"
                    },
                    it.subject.split(";")
                        .mapNotNull { s -> s.toIntOrNull() }
                        .mapNotNull { index -> paper.items.getOrNull(index)?.title }
                        .joinToString("/")
                ).filter { s -> !s.isBlank() }.joinToString(" · ")
                binding.layoutLastExam.setVisible()
            }

        }

    }


    override fun afterViewCreated() {
        //这里设置启动时的默认数据，防止看到空的内容
        val userId = AccountHelper.getUserId()
        // The fallback string has the same five-field layout, used when nothing is stored for this
        // user yet.
        val value = ConfigHolder.sp("shared_file_config_other")
            .getString(
                "key_exam_today_exam_question" + userId,
                "732e2759be\t<p><u>先週</u>デパートにかいものにいきました。</p>\t<p>せんしゅ</p>\n<p>せんしゅう</p>\n<p>ぜんしゅ</p>\n<p>ぜんしゅう</p>\tN5\t0"
            )
        // A null string becomes empty, which splits into one part and so falls through to the
        // sample question.
        val params = (value ?: "").split("\t")
        // Setting the value directly lets the daily observer render this question like a fetched
        // one; a later result from loadDailyQuestion replaces it.
        viewModel.examQuestionDaily.value = Result2.Success(
            if (params.size != 5) {
                ExamQuestionSearch(
                    "",
                    "<p><u>先週</u>デパートにかいものにいきました。</p>",
                    "<p>せんしゅ</p>\n<p>せんしゅう</p>\n<p>ぜんしゅ</p>\n<p>ぜんしゅう</p>",
                    "N5",
                    0,
                ).apply {
                    objectId = "732e2759be"
                }
            } else {
                ExamQuestionSearch(
                    "",
                    params[1],
                    params[2],
                    params[3],
                    params[4].toInt(),
                ).apply {
                    objectId = params[0]
                }
            }
        )

        // Loads records with an empty argument; onResume repeats both calls.
        historyViewModel.loadHistory("")
        //最近考试记录
        historyViewModel.loadLastRecord()
    }

    override fun initView(savedInstanceState: Bundle?) {
        //搜索入口
        binding.layoutSearch.setDebouncedClickListener {
            navToExamQuestionSearch()
        }
        //等级选择
        // The old view's balloon went with it (it is tied to the view's lifecycle): a new view
        // builds its own on its first tap and reuses it on later taps.
        levelPopup = null
        binding.textLevel.setDebouncedClickListener {
            // Only one balloon per view: the branch runs on the first tap after initView reset
            // levelPopup.
            if (levelPopup == null) {
                val builder = Balloon.Builder(requireContext())
                builder.setLayout(R.layout.layout_popup_exam_level)
                builder.setWidth(BalloonSizeSpec.WRAP)
                builder.setHeight(BalloonSizeSpec.WRAP)
                builder.setArrowOrientation(ArrowOrientation.RIGHT)
                builder.setArrowPosition(0.36f)
                builder.setCornerRadius(4f)
                builder.setElevation(12)
                // The balloon background follows the theme's window background colour.
                builder.setBackgroundColor(context!!.getThemeColor(android.R.attr.windowBackground))
                builder.setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                builder.setLifecycleOwner(viewLifecycleOwner)
                val balloon = builder.build()
                levelPopup = balloon

                // Each entry in the popup layout saves its own level string. That string becomes
                // textLevel's text and the stored daily level.
                balloon.getContentView().requireViewById<View>(R.id.textLevel_N5)
                    .setDebouncedClickListener {
                        saveLevel("N5")
                    }
                balloon.getContentView().requireViewById<View>(R.id.textLevel_N4)
                    .setDebouncedClickListener {
                        saveLevel("N4")
                    }
                balloon.getContentView().requireViewById<View>(R.id.textLevel_N3)
                    .setDebouncedClickListener {
                        saveLevel("N3")
                    }
                balloon.getContentView().requireViewById<View>(R.id.textLevel_N2)
                    .setDebouncedClickListener {
                        saveLevel("N2")
                    }
                balloon.getContentView().requireViewById<View>(R.id.textLevel_N1)
                    .setDebouncedClickListener {
                        saveLevel("N1")
                    }
                balloon.getContentView().requireViewById<View>(R.id.textLevel_C3)
                    .setDebouncedClickListener {
                        saveLevel("高考")
                    }
                balloon.getContentView().requireViewById<View>(R.id.textLevel_S1)
                    .setDebouncedClickListener {
                        saveLevel("四级")
                    }
                balloon.getContentView().requireViewById<View>(R.id.textLevel_S2)
                    .setDebouncedClickListener {
                        saveLevel("六级")
                    }
                balloon.getContentView().requireViewById<View>(R.id.textLevel_ZS1)
                    .setDebouncedClickListener {
                        saveLevel("专四")
                    }
                balloon.getContentView().requireViewById<View>(R.id.textLevel_ZS2)
                    .setDebouncedClickListener {
                        saveLevel("专八")
                    }
                balloon.getContentView().requireViewById<View>(R.id.textLevel_GK1)
                    .setDebouncedClickListener {
                        saveLevel("A-C级")
                    }
                balloon.getContentView().requireViewById<View>(R.id.textLevel_GK2)
                    .setDebouncedClickListener {
                        saveLevel("D-E级")
                    }
                balloon.getContentView().requireViewById<View>(R.id.textLevel_GK3)
                    .setDebouncedClickListener {
                        saveLevel("F-G级")
                    }
            }
            // levelPopup is set here, either by the branch above or by an earlier tap on this
            // view, and the balloon is shown below the level label.
            binding.textLevel.showAlignBottom(levelPopup!!)
        }
        //试卷库
        binding.layoutPaper.setDebouncedClickListener {
            // Same navigation as the layoutAddExam tap below.
            AppHelpers.navigate(findNavController(), R.id.navHost_paper, null, 6)
        }
        //收藏
        binding.layoutCollect.setDebouncedClickListener {
            navToExamQuestionUserBook()
        }
        //错题
        binding.layoutError.setDebouncedClickListener {
            navToExamQuestionErrorBook()
        }
        //随机刷题
        binding.layoutRandom.setDebouncedClickListener {
            navToExamPaperRandomTest()
        }
        binding.layoutAddExam.setDebouncedClickListener {
            AppHelpers.navigate(findNavController(), R.id.navHost_paper, null, 6)
        }
        //定位到看一遍考试题目的页面
        binding.layoutDaily.setDebouncedClickListener {
            // Does nothing until the daily observer has set currentSearch. Because of the seeded
            // question, that normally happens right after the view is created.
            viewModel.currentSearch?.let { it1 -> navToExamQuestionDetail(it1, 0) }
        }
        //更多考试记录
        binding.layoutExamHistoryMore.setDebouncedClickListener {
            navToExamPaperHistory("")
        }
        //历史考试记录
        binding.recyclerExamHistory.setupRecyclerView(
            LinearLayoutManager(context),
            historyListAdapter
        )
        binding.recyclerExamHistory.addItemDecoration(
            SpaceItemDecoration((12f * ScreenUtils.getDisplayMetrics().density + 0.5f).toInt(), lastSpace = false)
        )
        historyListAdapter.setActionListener(object : ViewActionListener() {
            // Opens the tapped record's paper; a record with no paper is ignored by the early
            // return.
            override fun click1(viewIndex: Int, view: View, data: ExamPaperHistory) {
                navToExamPaperSubjectTest(
                    data.paper ?: return,
                    true,
                )
            }
        })
        //笔记
        binding.layoutNote.setDebouncedClickListener {
            navToExamQuestionNote()
        }
        //最后一次考试
        binding.layoutLastExam.setDebouncedClickListener {
            // With no last record, the tap does nothing.
            val data = historyViewModel.lastExamPaperData.value ?: return@setDebouncedClickListener
            navToExamPaperSubjectTest(
                data.paper,
                true,
            )
        }
    }

    /**
     * The daily question always loads; private paper history loads only for a logged-in user.
     */
    override fun initListener() {
        //每日一题
        viewModel.loadDailyQuestion()
        //历史试卷
        if (AccountHelper.isLogin()) {
            //只有在登录的前提下才加载私有数据
            historyViewModel.refreshHistory("", true)
        }
    }


    private fun saveLevel(level: String) {
        // Stored under a key without a user id in "shared_file_config_all", so the level is shared
        // by every account, unlike the cached daily question.
        sp("shared_file_config_all").put("key_exam_daily_level", level)
        // The label changes at once, before the new daily question arrives; the daily observer
        // then sets it from the fetched question's level.
        binding.textLevel.text = level
        //重新加载每日
        viewModel.loadDailyQuestion()
        // Closes the balloon after each choice; the next tap reopens the same instance.
        levelPopup?.dismiss()
    }


    /**
     * Runs on every return to this screen, so records and the last paper reflect exams finished
     * elsewhere. startViewModel is refreshed at the same time.
     */
    override fun onResume() {
        super.onResume()
        historyViewModel.loadHistory("")
        startViewModel.refresh()
        historyViewModel.loadLastRecord()
    }

}
