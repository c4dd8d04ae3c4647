/*
 * Renders the home word-study screen from a WordTuple held in the activity-scoped WordViewModel.
 * refreshData sets a busy flag and asks the view model to reload. The tuple observer then picks
 * one of four layouts (failed, empty plan, today finished, study pending), clears the flag and
 * uploads study records. Almost every tap goes through checkData, which blocks while refreshing
 * and runs the action only once a successful, non-empty tuple is present. Review cards either
 * start a WordDetailBatch from their pending list or request a reset, whose result the reset
 * observer appends to the tuple before navigating. reciteMore stores an extra-study quota and
 * reloads, so the next study-pending tuple starts a session on its own.
 */
package com.zenlazo.learn.app.word

import android.os.AsyncTask
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import coil.request.ImageRequest
import coil.imageLoader
import coil.request.SuccessResult
import coil.transform.RoundedCornersTransformation
import coil.transform.Transformation
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.navToCalendarReview
import com.zenlazo.learn.app.common.ext.navToDictSearch
import com.zenlazo.learn.app.common.ext.navToPlanEdit
import com.zenlazo.learn.app.common.ext.navToPlanList
import com.zenlazo.learn.app.common.ext.navToPunch
import com.zenlazo.learn.app.common.ext.navToSettingsPage
import com.zenlazo.learn.app.common.ext.navToWordDetailLoading
import com.zenlazo.learn.app.common.ext.navToWordList
import com.zenlazo.learn.app.common.ext.runIfLoggedIn
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.custom.ColorButton
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordDetailBatch
import com.zenlazo.learn.app.word.common.WordReciteMore
import com.zenlazo.learn.app.word.common.WordReciteMoreStore
import com.zenlazo.learn.app.word.common.WordResetResult
import com.zenlazo.learn.app.word.common.WordTuple
import com.zenlazo.learn.app.word.list.WordListMode
import com.zenlazo.learn.app.word.list.WordListTab
import com.zenlazo.learn.app.word.list.WordListTabs
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.put as putBoolean
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentHomeBinding
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.showAlignTop
import util.displayMetrics as screenMetrics
import graphics.BitmapLoadTask
import graphics.ColorExtractor
import lists.toImmutableList
import spans.appendStyledText
import theme.getAttrColor as contextColor
import androidx.core.graphics.drawable.toBitmap
import util.StudyClock
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import app.ui2.setInvisible
import app.ui2.setVisible

class WordFragment : BaseLoadingFragment<BaseViewModel, FragmentHomeBinding>() {

    /**
     * Set by refreshData and cleared by every branch of the tuple observer. While it is true,
     * refreshData returns at once and checkData shows a toast instead of acting, so no second
     * reload or navigation starts before the first result arrives.
     */
    private var refreshing = false

    /**
     * Type code of the review card tapped last. checkReviewData saves it before a reset request,
     * so the reset observer can build its WordDetailBatch with the same type once the reply
     * arrives later.
     */
    private var transferType = 0

    /**
     * Set by reciteMore. The tuple observer consumes it once, on the first study-pending tuple
     * after the reload: it starts the session and then clears the flag.
     */
    private var reciteRequested = false

    /**
     * Scoped to the activity, so the tuple and detailBatch stay in place when the user goes to the
     * detail screens and back. The viewModel override below exposes it.
     */
    private val viewModelDelegate by activityViewModels<WordViewModel>()

    /**
     * Both observers are tied to viewLifecycleOwner, so they are dropped with the view and
     * registered again when the next view is created.
     */
    override fun createObserver() {
        val tupleObserver = Observer<WordTuple> {
            LogUtil.debug("得到单词刷新数据")
            // Each of the four branches clears refreshing and hides the progress bar. A new branch
            // that skipped this would leave refreshData and checkData locked.
            if (!it.isSuccess) {
                refreshing = false
                binding.progressBarLoading.setGone()
                binding.groupEmpty.setGone()
                binding.groupError.setVisible()
                binding.groupSuccess.setGone()
                binding.groupPlan.setInvisible()
                binding.groupStudy.setInvisible()
                binding.buttonRecite.setVisible()
                binding.layoutReciteContinue.setGone()
                // With a failed tuple, checkData calls refreshData, so in this state the main
                // button works as a reload.
                binding.buttonRecite.text = "重新加载"

                // With no usable tuple there is nothing to count, so the review counters show
                // placeholders.
                resetStats()
            } else {
                if (it.isEmpty) {
                    refreshing = false
                    binding.progressBarLoading.setGone()
                    binding.groupEmpty.setVisible()
                    binding.groupError.setGone()
                    binding.groupSuccess.setGone()
                    binding.groupPlan.setInvisible()
                    binding.groupStudy.setInvisible()
                    binding.buttonRecite.setVisible()
                    binding.layoutReciteContinue.setGone()
                    // With an empty tuple, checkData sends the user to the word plan page, which matches
                    // this label.
                    binding.buttonRecite.text = "创建计划"

                    resetStats()
                } else {
                    // 今天是否全部完成
                    if (it.isTodayComplete) {
                        // Today's recite and review work is finished. The success card and the
                        // continue button replace the recite button.
                        refreshing = false
                        binding.progressBarLoading.setGone()
                        binding.groupEmpty.setGone()
                        binding.groupError.setGone()
                        binding.groupSuccess.setVisible()
                        binding.groupPlan.setVisible()
                        binding.groupStudy.setInvisible()
                        binding.buttonRecite.setGone()
                        binding.layoutReciteContinue.setVisible()

                        // Zero new and zero reviewed words means nothing was scheduled today. The
                        // tip says so, and the congratulation image is hidden.
                        if (it.todayRecitedNum == 0 && it.todayReviewedNum == 0) {
                            binding.textTodayPlanSuccessTips.text = "今日暂无学习计划"
                            binding.imageTodayPlanSuccess.setGone()
                        } else {
                            binding.textTodayPlanSuccessTips.text = "恭喜！\n今日计划已完成"
                            binding.imageTodayPlanSuccess.setVisible()
                        }

                        val textTodayStudyNum = binding.textTodayStudyNum
                        // The two counts are appended as spans in the primary text color. For
                        // example, 12 new and 30 reviewed reads "今日新学 12 个，复习 30 个", with 12 and
                        // 30 styled.
                        val primaryColor = textTodayStudyNum.context
                            .getColor(R.color.color_primary_text)
                        textTodayStudyNum.text = "今日新学 "
                        textTodayStudyNum.appendStyledText(
                            it.todayRecitedNum.toString(),
                            primaryColor,
                            2.0f
                        )
                        textTodayStudyNum.append(" 个，复习 ")
                        textTodayStudyNum.appendStyledText(
                            it.todayReviewedNum.toString(),
                            primaryColor,
                            2.0f
                        )
                        textTodayStudyNum.append(" 个")

                        // isComplete also drives the header text "新词已学完" in updateHeader. Here it
                        // only changes the continue button's label; the click handler decides on
                        // its own whether unlearned words remain.
                        if (it.isComplete) {
                            binding.buttonReciteContinue.text = "全部学完"
                        } else {
                            binding.buttonReciteContinue.text = "加量学习"
                        }

                        updateHeader(it)
                        updateReviewStats(it)
                    } else {
                        // Study is still pending today. The plan and study groups show today's
                        // recite and review counts, and the recite button starts a session.
                        refreshing = false
                        binding.progressBarLoading.setGone()
                        binding.groupEmpty.setGone()
                        binding.groupError.setGone()
                        binding.groupSuccess.setGone()
                        binding.groupPlan.setVisible()
                        binding.groupStudy.setVisible()
                        binding.buttonRecite.setVisible()
                        binding.layoutReciteContinue.setGone()
                        binding.textReciteNum.text = it.todayReciteList.size.toString()
                        binding.textReviewNum.text = it.todayReviewList.size.toString()
                        binding.buttonRecite.text = "开始学习"
                        updateHeader(it)
                        updateReviewStats(it)

                        // This branch already cleared refreshing above, so checkData can run here.
                        // The flag is cleared even when no navigation happens, so a later refresh
                        // does not start a session on its own.
                        if (reciteRequested) {
                            checkData {
                                viewModel.tupleLiveData.value?.let { tuple ->
                                    if (tuple.todayReciteList.isNotEmpty() || tuple.todayReviewList.isNotEmpty()) {
                                        // The batch holds at most 20 new words followed by at most
                                        // 20 review words. For example, 35 new and 8 review gives
                                        // 20 + 8 = 28 words. Type 0 marks a recite session.
                                        val list = ArrayList<Word>().apply {
                                            addAll(tuple.todayReciteList.take(20))
                                            addAll(tuple.todayReviewList.take(20))
                                        }
                                        viewModel.detailBatch = WordDetailBatch(0, list, true)
                                        navToWordDetailLoading()
                                    }
                                }
                            }
                            reciteRequested = false
                        }
                    }
                }
            }

            // Runs after every tuple, whatever branch was taken: the pending record is cleared
            // first, then the study records are uploaded.
            viewModel.setPendingRecord(null)

            // 上传学习记录
            viewModel.studyRecordUpload()
        }
        viewModel.tupleLiveData.observe(viewLifecycleOwner, tupleObserver)

        // Fires when reviewAutoReset, called from checkReviewData, replies. Nothing happens unless
        // hasMore is set.
        val resetObserver = Observer<WordResetResult> {
            LogUtil.debug("得到单词复习重置数据 自动跳转 = ${it.hasMore}")
            if (it.hasMore) {
                if (it.success) {
                    val list = it.reviewList
                    // count is matched against power-of-two codes, each labelled with its review
                    // mode. The returned words are appended to that mode's pending list in the
                    // current tuple, so later counters and taps include them. A count outside
                    // these codes appends nothing, but navigation below still happens.
                    when (it.count) {
                        1 -> {// 闪卡
                            viewModel.tupleLiveData.value?.memoryCardReviewList?.addAll(list)
                        }

                        2 -> {// 快速语音
                            viewModel.tupleLiveData.value?.quickVoiceReviewList?.addAll(list)
                        }

                        4 -> {// 多选测试
                            viewModel.tupleLiveData.value?.multiTestReviewList?.addAll(list)
                        }

                        8 -> {// 假名选意
                            viewModel.tupleLiveData.value?.kanaXuanyiReviewList?.addAll(list)
                        }

                        16 -> {// 意选假名
                            viewModel.tupleLiveData.value?.yixuanKanaReviewList?.addAll(list)
                        }

                        32 -> {// 词选假名
                            viewModel.tupleLiveData.value?.cixuanKanaReviewList?.addAll(list)
                        }

                        64 -> {// 假名选词
                            viewModel.tupleLiveData.value?.kanaXuanciReviewList?.addAll(list)
                        }

                        128 -> {// 音词选义
                            viewModel.tupleLiveData.value?.voiceXuanyiReviewList?.addAll(list)
                        }

                        256 -> {// 假名拼写
                            viewModel.tupleLiveData.value?.kanaSpellReviewList?.addAll(list)
                        }

                        512 -> {// 听音手写
                            viewModel.tupleLiveData.value?.voiceHwrReviewList?.addAll(list)
                        }

                        1024 -> {// 语音输入
                            viewModel.tupleLiveData.value?.voiceInputReviewList?.addAll(list)
                        }

                        2048 -> {// 假名手写
                            viewModel.tupleLiveData.value?.kanaHwrReviewList?.addAll(list)
                        }

                        4096 -> {// 单词自测
                            viewModel.tupleLiveData.value?.wordCheckReviewList?.addAll(list)
                        }
                    }

                    // The batch type comes from transferType saved by checkReviewData, not from
                    // count. At most the first 20 returned words are used.
                    viewModel.detailBatch = WordDetailBatch(transferType, list.take(20), true)
                    navToWordDetailLoading()
                } else {
                    showFragmentToast("数据加载失败,请重试")
                }
            }
        }
        viewModel.resetLiveData.observe(viewLifecycleOwner, resetObserver)

        // After a login the tab shows that account's plan (downloaded when none is kept here).
        appViewModel.userInfoEvent.observe(viewLifecycleOwner) { if (it != null) refreshData() }
    }

    /**
     * Wires the screen's click handlers. Search, reload and the plan-selection buttons act at
     * once; every other handler passes through checkData first.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            // Draws the two counters and the review title with a synthetic bold.
            textReciteNum.paint.isFakeBoldText = true
            textReviewNum.paint.isFakeBoldText = true
            textReviewTitle.paint.isFakeBoldText = true

            // Search skips checkData, so it works before data loads and without a plan.
            layoutSearch.setDebouncedClickListener {
                navToDictSearch()
            }

            // Goes straight to refreshData, which does nothing while a reload is already running.
            textReload.setDebouncedClickListener {
                refreshData()
            }

            //点击选择计划
            viewAddPlan.setDebouncedClickListener {
                navToSettingsPage()
            }
            // The error state's change-plan button opens the same settings page as the add-plan
            // view.
            buttonErrorChangePlan.setDebouncedClickListener {
                navToSettingsPage()
            }
            buttonPlanEdit.setDebouncedClickListener {
                checkData {
                    navToPlanEdit()
                }
            }
            buttonPlanList.setDebouncedClickListener {
                checkData {
                    navToPlanList()
                }
            }
            // The cover and the word-list row both open the full list in NORMAL mode on that
            // mode's default tab.
            imageCover.setDebouncedClickListener {
                checkData {
                    val mode = WordListMode.NORMAL
                    navToWordList(mode, WordListTabs.defaultTab(mode))
                }
            }
            layoutWordList.setDebouncedClickListener {
                checkData {
                    val mode = WordListMode.NORMAL
                    navToWordList(mode, WordListTabs.defaultTab(mode))
                }
            }
            // The today tiles open the today-plan list on the need-recite tab or the need-review
            // tab.
            layoutTodayReciteStat.setDebouncedClickListener {
                checkData {
                    navToWordList(WordListMode.TODAY_PLAN, WordListTab.NEED_RECITE)
                }
            }
            layoutTodayReviewStat.setDebouncedClickListener {
                checkData {
                    navToWordList(WordListMode.TODAY_PLAN, WordListTab.NEED_REVIEW)
                }
            }
            // Builds the same batch of at most 20 + 20 words as the automatic start in the tuple
            // observer. Nothing happens when both lists are empty.
            buttonRecite.setDebouncedClickListener {
                checkData {
                    viewModel.tupleLiveData.value?.let { tuple ->
                        if (tuple.todayReciteList.isNotEmpty() || tuple.todayReviewList.isNotEmpty()) {
                            val list = ArrayList<Word>().apply {
                                addAll(tuple.todayReciteList.take(20))
                                addAll(tuple.todayReviewList.take(20))
                            }
                            viewModel.detailBatch = WordDetailBatch(0, list, true)
                            navToWordDetailLoading()
                        }
                    }
                }
            }
            // Extra study is offered only when today's recite and review lists are both empty and
            // unlearned words remain. Otherwise a toast says all new words are done.
            buttonReciteContinue.setDebouncedClickListener {
                checkData {
                    viewModel.tupleLiveData.value?.let { tuple ->
                        if (tuple.todayReciteList.isEmpty() && tuple.todayReviewList.isEmpty()
                            && tuple.notLearnList.isNotEmpty()
                        ) {
                            val notLearnList = tuple.notLearnList
                            // The choices depend on how many words are unlearned. 5 or fewer gives
                            // one choice, all of them. 6 to 15 gives 5 and the full count. 16 or
                            // more gives 5, 15 and at most 25. For example: 3 → [3], 9 → [5, 9],
                            // 20 → [5, 15, 20], 40 → [5, 15, 25].
                            val numList = ArrayList<Int>().apply {
                                if (notLearnList.size <= 5) {
                                    add(notLearnList.size)
                                } else if (notLearnList.size in 6..<16) {
                                    add(5)
                                    add(notLearnList.size)
                                } else {
                                    add(5)
                                    add(15)
                                    add(notLearnList.size.coerceAtMost(25))
                                }
                            }

                            // A single choice skips the popup and starts at once.
                            if (numList.size == 1) {
                                // 直接学习
                                reciteMore(numList[0])
                            } else {

                                // Popup with an arrow at the bottom centre, shown above the
                                // continue button. It closes on click and is bound to the view's
                                // lifecycle.
                                val balloon = Balloon.Builder(requireContext()).apply {
                                    setLayout(R.layout.popup_recite_more)
                                    setWidth(BalloonSizeSpec.WRAP)
                                    setArrowOrientation(ArrowOrientation.BOTTOM)
                                    setArrowPosition(0.5f)
                                    setHeight(BalloonSizeSpec.WRAP)
                                    setIsVisibleArrow(true)
                                    setDismissWhenClicked(true)
                                    setBackgroundColor(this@WordFragment.context!!.contextColor(2130968742))
                                    setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                                    setLifecycleOwner(viewLifecycleOwner)
                                }.build()


                                // 用户选择后
                                val (button1, button2, button3) =
                                    with(balloon.getContentView()) {
                                        // Pulls the three buttons out of the popup layout. The
                                        // first two get their labels here; the third is labelled
                                        // only when there are three choices.
                                        return@with listOf(
                                            findViewById<ColorButton>(R.id.btn_para_one)!!
                                                .apply { text = numList[0].toString() + "个" },
                                            findViewById<ColorButton>(R.id.btn_para_two)!!
                                                .apply {
                                                    text = numList[1].toString() + "个"
                                                },
                                            findViewById<ColorButton>(R.id.btn_para_three)!!
                                        )
                                    }

                                // Every choice closes the popup before reciteMore starts the
                                // reload.
                                button1.setDebouncedClickListener {
                                    balloon.dismiss()
                                    reciteMore(numList[0])
                                }

                                button2.setDebouncedClickListener {
                                    balloon.dismiss()
                                    reciteMore(numList[1])
                                }

                                // 三个按钮的判断
                                if (numList.size == 3) {
                                    // With only two choices the third button is left alone, so its
                                    // visibility comes from the popup layout.
                                    button3.setVisible()
                                    button3.text = numList[2].toString() + "个"
                                    button3.setDebouncedClickListener {
                                        balloon.dismiss()
                                        reciteMore(numList[2])
                                    }
                                }

                                // Anchors the popup above the continue button.
                                buttonReciteContinue.showAlignTop(balloon)
                            }
                        } else {
                            showFragmentToast("全部新词学习已完成！")
                        }
                    }
                }
            }
            //点击打卡
            buttonPunch.setDebouncedClickListener {
                checkData {
                    navToPunch()
                }
            }
            //点击日历
            layoutCalendar.setDebouncedClickListener {
                checkData {
                    navToCalendarReview()
                }
            }
            // The review card's expanded state is kept in shared preferences and starts expanded
            // when nothing is stored yet.
            val expand = sp("shared_file_config_all")
                .getBoolean("key_word_review_expand", true)
            // The duration is set to 0 so the saved state appears without animation, then set back
            // to 300 ms for later user toggles.
            expandableLayout.duration = 0
            expandableLayout.setExpanded(expand)
            expandableLayout.duration = 300
            // The arrow turns 90 degrees while the card is expanded.
            imageReviewTitle.rotation = if (expand) 90f else 0f

            layoutReviewTitle.setDebouncedClickListener {
                // 切换复习卡片展开状态
                if (expandableLayout.isExpanded) {
                    expandableLayout.setExpanded(false)
                } else {
                    expandableLayout.setExpanded(true)
                }
                // Written after the toggle, so the stored value always matches the state just
                // shown.
                sp("shared_file_config_all").putBoolean(
                    "key_word_review_expand",
                    expandableLayout.isExpanded
                )
                imageReviewTitle.rotation = if (expandableLayout.isExpanded) 90f else 0f
            }

            //单词复习
            layoutTest.setDebouncedClickListener {
                // Each review card passes its total list, its pending list, a code from 1 to 13
                // used as the batch type, and a Word constant used for the reset request.
                val totalReviewList = viewModel.tupleLiveData.value?.multiTestTotalReviewList
                val reviewList = viewModel.tupleLiveData.value?.multiTestReviewList
                checkReviewData(totalReviewList, 3, reviewList, Word.WORD_REVIEW_TYPE_MULTI_TEST)
            }
            layoutCard.setDebouncedClickListener {
                val totalReviewList = viewModel.tupleLiveData.value?.memoryCardTotalReviewList
                val reviewList = viewModel.tupleLiveData.value?.memoryCardReviewList
                checkReviewData(totalReviewList, 1, reviewList, Word.WORD_REVIEW_TYPE_MEMORY_CARD)
            }
            layoutQuick.setDebouncedClickListener {
                val totalReviewList = viewModel.tupleLiveData.value?.quickVoiceTotalReviewList
                val reviewList = viewModel.tupleLiveData.value?.quickVoiceReviewList
                checkReviewData(totalReviewList, 2, reviewList, Word.WORD_REVIEW_TYPE_QUICK_VOICE)
            }
            layoutKanaXuanyi.setDebouncedClickListener {
                val totalReviewList = viewModel.tupleLiveData.value?.kanaXuanyiTotalReviewList
                val reviewList = viewModel.tupleLiveData.value?.kanaXuanyiReviewList
                checkReviewData(totalReviewList, 4, reviewList, Word.WORD_REVIEW_TYPE_KANA_XUANYI)
            }
            layoutYixuanKana.setDebouncedClickListener {
                val totalReviewList = viewModel.tupleLiveData.value?.yixuanKanaTotalReviewList
                val reviewList = viewModel.tupleLiveData.value?.yixuanKanaReviewList
                checkReviewData(totalReviewList, 5, reviewList, Word.WORD_REVIEW_TYPE_YIXUAN_KANA)
            }
            layoutCixuanKana.setDebouncedClickListener {
                val totalReviewList = viewModel.tupleLiveData.value?.cixuanKanaTotalReviewList
                val reviewList = viewModel.tupleLiveData.value?.cixuanKanaReviewList
                checkReviewData(totalReviewList, 6, reviewList, Word.WORD_REVIEW_TYPE_CIXUAN_KANA)
            }
            layoutKanaXuanci.setDebouncedClickListener {
                val totalReviewList = viewModel.tupleLiveData.value?.kanaXuanciTotalReviewList
                val reviewList = viewModel.tupleLiveData.value?.kanaXuanciReviewList
                checkReviewData(totalReviewList, 7, reviewList, Word.WORD_REVIEW_TYPE_KANA_XUANCI)
            }
            layoutVoiceXuanyi.setDebouncedClickListener {
                val totalReviewList = viewModel.tupleLiveData.value?.voiceXuanyiTotalReviewList
                val reviewList = viewModel.tupleLiveData.value?.voiceXuanyiReviewList
                checkReviewData(totalReviewList, 8, reviewList, Word.WORD_REVIEW_TYPE_VOICE_XUANYI)
            }
            layoutKanaSpell.setDebouncedClickListener {
                val totalReviewList = viewModel.tupleLiveData.value?.kanaSpellTotalReviewList
                val reviewList = viewModel.tupleLiveData.value?.kanaSpellReviewList
                checkReviewData(totalReviewList, 9, reviewList, Word.WORD_REVIEW_TYPE_KANA_SPELL)
            }
            layoutVoiceHwr.setDebouncedClickListener {
                val totalReviewList = viewModel.tupleLiveData.value?.voiceHwrTotalReviewList
                val reviewList = viewModel.tupleLiveData.value?.voiceHwrReviewList
                checkReviewData(totalReviewList, 10, reviewList, Word.WORD_REVIEW_TYPE_VOICE_HWR)
            }
            layoutVoiceInput.setDebouncedClickListener {
                val totalReviewList = viewModel.tupleLiveData.value?.voiceInputTotalReviewList
                val reviewList = viewModel.tupleLiveData.value?.voiceInputReviewList
                checkReviewData(totalReviewList, 11, reviewList, Word.WORD_REVIEW_TYPE_VOICE_INPUT)
            }
            layoutKanaHwr.setDebouncedClickListener {
                val totalReviewList = viewModel.tupleLiveData.value?.kanaHwrTotalReviewList
                val reviewList = viewModel.tupleLiveData.value?.kanaHwrReviewList
                checkReviewData(totalReviewList, 12, reviewList, Word.WORD_REVIEW_TYPE_KANA_HWR)
            }
            layoutWordCheck.setDebouncedClickListener {
                val totalReviewList = viewModel.tupleLiveData.value?.wordCheckTotalReviewList
                val reviewList = viewModel.tupleLiveData.value?.wordCheckReviewList
                checkReviewData(totalReviewList, 13, reviewList, Word.WORD_REVIEW_TYPE_WORD_CHECK)
            }
        }
    }

    /**
     * Saves a quota of num extra words for today's start time, sets reciteRequested and reloads.
     * The tuple observer then starts the session once the reloaded tuple has words pending.
     */
    fun reciteMore(num: Int) {
        WordReciteMoreStore.saveWordReciteMore(
            WordReciteMore(StudyClock.todayStartTime(), num, 0)
        )

        reciteRequested = true

        refreshData()
    }

    /**
     * Either opens a pending batch or asks for a reset. Done counts in updateReviewStats are total
     * minus pending.
     */
    fun checkReviewData(
        totalReviewList: List<Word>?,
        type: Int,
        reviewList: List<Word>?,
        reviewType: Int
    ) {
        // Stored before checkData runs, so it is set even when checkData blocks; the reset
        // observer reads it later.
        this.transferType = type

        checkData {
            // Pending words remain: up to the first 20 go straight into a batch of this type.
            if (!reviewList.isNullOrEmpty()) {
                viewModel.detailBatch =
                    WordDetailBatch(type, reviewList.take(20), true)
                navToWordDetailLoading()
            } else {
                if (!totalReviewList.isNullOrEmpty()) {
                    // Nothing is pending but the mode has words: the view model is asked to reset
                    // them, and the result comes back through resetObserver.
                    viewModel.reviewAutoReset(reviewType, totalReviewList, true, true)
                } else {
                    showFragmentToast("全部复习完成")
                }
            }
        }
    }

    /**
     * Runs the action only when data is loaded, non-empty and the user is logged in. A failed load
     * triggers a reload instead, an empty plan goes to the word plan page, and a missing tuple does nothing.
     */
    fun checkData(afterCheckAction: () -> Unit) {
        // 是否显示正在加载中
        if (refreshing) {
            showFragmentToast("正在更新数据，请稍后")
        } else {
            // A null tuple means nothing has loaded yet, so the tap is ignored.
            viewModel.tupleLiveData.value?.let {
                if (!it.isSuccess) {
                    refreshData()
                } else {
                    if (it.isEmpty) {
                        navToSettingsPage()
                    } else {
                        runIfLoggedIn(findNavController()) { afterCheckAction() }
                    }
                }
            }
        }
    }

    /**
     * Reloads each time the screen resumes, for example after a study session, so counts and
     * layout show the progress made. The call is skipped while a reload is running.
     */
    override fun onResume() {
        super.onResume()
        LogUtil.debug("onResume 单词数据刷新")
        refreshData()
    }

    /**
     * Shows the progress bar and hides the empty and error groups. The remaining groups stay as
     * they are until the tuple observer picks a layout.
     */
    fun refreshData() {
        if (refreshing) {
            return
        }

        LogUtil.debug("单词数据开始刷新")
        refreshing = true

        binding.progressBarLoading.setVisible()
        binding.groupEmpty.setGone()
        binding.groupError.setGone()

        // The result arrives through tupleLiveData and is handled by the observer registered in
        // createObserver.
        viewModel.reloadData()
    }

    /**
     * Returns the activity-scoped delegate, so the base class and this fragment use the same view
     * model.
     */
    override val viewModel: WordViewModel
        get() = viewModelDelegate

    /**
     * Wraps this fragment so it can be handed to BitmapLoadTask together with the cover bitmap.
     */
    class FragmentHolder(val fragment: WordFragment)

    /**
     * Fills the plan header (status text, name, progress) and loads the cover image.
     */
    fun updateHeader(tuple: WordTuple) {
        binding.apply {
            if (tuple.isComplete) {
                textPlan.text = "新词已学完，可继续复习"
            } else {
                // 每日X个，剩余X天
                textPlan.text = "每日${tuple.currentDailyNum}个，剩余${tuple.currentDays}天"
            }
            // 计划名
            // 去除换行
            textName.text = tuple.name.replace("\n", "")
            // Shows learned words against the plan total.
            textNum.text = "${tuple.totalRecitedNum}/${tuple.totalNum}"
            // The percentage is truncated. For example, 37 of 120 gives 30.83, which shows as 30.
            progressBar.progress = (tuple.totalRecitedNum.toFloat() / tuple.totalNum * 100).toInt()

            binding.imageCover.apply {
                // The tuple's cover path is appended to a fixed host prefix.
                val imageUrl = "https://files.example${tuple.cover}"
                val loader = context.imageLoader
                val request = ImageRequest.Builder(context).apply {
                    data(imageUrl)
                    target(binding.imageCover)
                    crossfade(true)
                    // A 3 dp corner radius converted to pixels and rounded. For example, density
                    // 2.75 gives 8.25 + 0.5 = 8.75, which becomes 8 px.
                    val radius = (3.0f * screenMetrics().density + 0.5f).toInt().toFloat()

                    transformations(
                        arrayOf<Transformation>(
                            RoundedCornersTransformation(
                                radius,
                                radius,
                                radius,
                                radius
                            )
                        ).asList().toImmutableList()
                    )
                    // Hardware bitmaps cannot be read pixel by pixel, so they are turned off here
                    // to let onSuccess convert the drawable to a Bitmap for color extraction.
                    allowHardware(false)
                    listener(object : ImageRequest.Listener {
                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                            try {
                                // Converts the loaded drawable and runs BitmapLoadTask on the
                                // AsyncTask thread pool with the fragment holder. Any exception is
                                // caught and ignored, so the loaded cover still stays in place.
                                val bitmapSource = ColorExtractor.BitmapSource(result.drawable.toBitmap())
                                val fragmentHolder = FragmentHolder(this@WordFragment)
                                BitmapLoadTask(bitmapSource, fragmentHolder).executeOnExecutor(
                                    AsyncTask.THREAD_POOL_EXECUTOR, bitmapSource.bitmap
                                )
                            } catch (e: Exception) {
                            }
                        }
                    })
                }.build()
                // Loads asynchronously. Coil puts the result into imageCover and then calls the
                // listener.
                loader.enqueue(request)
            }
        }
    }

    /**
     * Sets all ten mode counters to "-/-" when there is no tuple to count from.
     */
    fun resetStats() {
        binding.apply {
            textKanaXuanyiNum.text = "-/-"
            textYixuanKanaNum.text = "-/-"
            textCixuanKanaNum.text = "-/-"
            textKanaXuanciNum.text = "-/-"
            textVoiceXuanyiNum.text = "-/-"
            textKanaSpellNum.text = "-/-"
            textVoiceHwrNum.text = "-/-"
            textVoiceInputNum.text = "-/-"
            textKanaHwrNum.text = "-/-"
            textWordCheckNum.text = "-/-"
        }
    }

    /**
     * Each counter reads done/total, where done is total minus pending. For example, 30 total with
     * 12 pending shows 18/30.
     */
    fun updateReviewStats(tuple: WordTuple) {
        binding.apply {
            textKanaXuanyiNum.text =
                (tuple.kanaXuanyiTotalReviewList.size - tuple.kanaXuanyiReviewList.size).toString() + "/" + tuple.kanaXuanyiTotalReviewList.size
            textYixuanKanaNum.text =
                (tuple.yixuanKanaTotalReviewList.size - tuple.yixuanKanaReviewList.size).toString() + "/" + tuple.yixuanKanaTotalReviewList.size
            textCixuanKanaNum.text =
                (tuple.cixuanKanaTotalReviewList.size - tuple.cixuanKanaReviewList.size).toString() + "/" + tuple.cixuanKanaTotalReviewList.size
            textKanaXuanciNum.text =
                (tuple.kanaXuanciTotalReviewList.size - tuple.kanaXuanciReviewList.size).toString() + "/" + tuple.kanaXuanciTotalReviewList.size
            textVoiceXuanyiNum.text =
                (tuple.voiceXuanyiTotalReviewList.size - tuple.voiceXuanyiReviewList.size).toString() + "/" + tuple.voiceXuanyiTotalReviewList.size
            textKanaSpellNum.text =
                (tuple.kanaSpellTotalReviewList.size - tuple.kanaSpellReviewList.size).toString() + "/" + tuple.kanaSpellTotalReviewList.size
            textVoiceHwrNum.text =
                (tuple.voiceHwrTotalReviewList.size - tuple.voiceHwrReviewList.size).toString() + "/" + tuple.voiceHwrTotalReviewList.size
            textVoiceInputNum.text =
                (tuple.voiceInputTotalReviewList.size - tuple.voiceInputReviewList.size).toString() + "/" + tuple.voiceInputTotalReviewList.size
            textKanaHwrNum.text =
                (tuple.kanaHwrTotalReviewList.size - tuple.kanaHwrReviewList.size).toString() + "/" + tuple.kanaHwrTotalReviewList.size
            textWordCheckNum.text =
                (tuple.wordCheckTotalReviewList.size - tuple.wordCheckReviewList.size).toString() + "/" + tuple.wordCheckTotalReviewList.size
        }
    }
}
