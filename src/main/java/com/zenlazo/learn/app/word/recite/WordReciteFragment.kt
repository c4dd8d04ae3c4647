/*
 * Runs a daily word-recite session. New words are shown one at a time in batches. Words the user
 * forgets, together with the day's due reviews, are quizzed in a shuffled pager round before the
 * next batch goes on. Session data comes once from the activity-scoped WordViewModel's word tuple,
 * answers go back through its complete, mark and record calls, and results arrive on its forget,
 * remember, correct, error and easy events, which switch the screen between the single-word card
 * and the review pager. Counters, lists and the pager page are fragment fields, so they outlive a
 * recreated view and let a return from a word's detail resume in place.
 */
package com.zenlazo.learn.app.word.recite

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import app.base.DelayedRunnable
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.goToNextPage
import com.zenlazo.learn.app.common.ext.navToDictSearch
import com.zenlazo.learn.app.common.ext.navToPunch
import com.zenlazo.learn.app.common.ext.navToWordDetail
import com.zenlazo.learn.app.common.ext.setNavigationClick as setNavClick
import com.zenlazo.learn.app.common.ext.setupWordReviewPager
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.utils.AesUtils
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoiceLoader
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.dict.detail.DictWordDetailObserver
import com.zenlazo.learn.app.dict.detail.DictWordDetailView
import com.zenlazo.learn.app.dict.detail.DictWordDetailViewModel
import com.zenlazo.learn.app.dict.setting.DictSettingSheet
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.common.StudyTimerViewModel
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.review.WordReviewAdapter
import com.zenlazo.learn.app.word.review.strategy.enter.WordMultiTestEnterStrategy
import com.zenlazo.learn.app.word.utils.RecitePlanUtils
import com.zenlazo.learn.app.word.utils.WordListUtils
import com.zenlazo.learn.app.word.utils.checkAndLoadWordDetail as checkAndLoadWordDetailNoAction
import com.zenlazo.learn.app.word.utils.checkIfShowWordEasyTips
import com.zenlazo.learn.common.ext.sp as sharedPref
import com.zenlazo.learn.common.utils.KeyboardUtils
import binder.DictWordDetailBinder
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import app.ui2.setVisible
import dict.isVoiceAutoPlay
import com.zenlazo.learn.databinding.FragmentWordReciteBinding
import java.util.Collections
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import splitties.resources.drawable

/**
 * The base's viewModel is the StudyTimerViewModel, which times study from onStart to onStop.
 */
class WordReciteFragment : BaseLoadingFragment<StudyTimerViewModel, FragmentWordReciteBinding>() {

    /**
     * Scoped to the activity, so the session data was loaded before this fragment opened, and its
     * events reach the observers below.
     */
    private val activityViewModel: WordViewModel by activityViewModels()
    private val dictWordDetailViewModel: DictWordDetailViewModel by viewModels()
    private val voiceDownloadViewModel: VoiceDownloadViewModel by viewModels()
    /**
     * Registered as a lifecycle observer in initView.
     */
    private val voicePlayer: VoicePlayer by lazy { VoicePlayer() }
    /**
     * Built in initView and passed to the observer in createObserver; being lateinit, it must
     * exist before createObserver runs.
     */
    private lateinit var detailView: DictWordDetailView

    /**
     * Index into currentList of the new word on screen; it goes back to 0 when the next batch is
     * loaded.
     */
    private var currentIndex = 0
    /**
     * Which entry of batches currentList holds.
     */
    private var batchIndex = 0
    /**
     * New words still unanswered; handleAnswer lowers it, and at 0 a finished round leads to punch
     * instead of another word.
     */
    private var newCount = 0
    /**
     * Reviews still owed. It starts at the due-review count, rises with each forgotten word, and
     * falls with each correct or easy pager answer.
     */
    private var reviewCount = 0

    /**
     * Read once when the fragment is built, with a default of true. When true, a correct pager
     * answer stays 2 s and may auto-play the word; otherwise the pager moves on after 300 ms.
     */
    private val memoryStay: Boolean =
        sharedPref("shared_file_config_all").getBoolean("key_memory_stay", true)
    /**
     * Whether a wrong answer was given on the current pager page. recordReview receives it, and it
     * is cleared on a page change or a fresh round.
     */
    private var hasError = false

    /**
     * The day's new words in order; whether it is initialized also tells afterViewCreated that the
     * session is already set up.
     */
    private lateinit var allReciteList: List<Word>
    private val currentList = ArrayList<Word>()
    /**
     * Words for the coming or running review round: the due reviews first, then each forgotten
     * word; it is cleared when a round ends.
     */
    private val reviewList = ArrayList<Word>()

    /**
     * The word in the last-word line, kept so a recreated view can redraw it and a tap can open
     * its detail.
     */
    private var lastDWord: DWord? = null
    /**
     * Set by renderViewPager; its again path reads this adapter's list, so an earlier round must
     * already have set it.
     */
    private lateinit var adapter: WordReviewAdapter
    /**
     * Uses 10 words per batch when the daily plan is above 30 words, else 5; for example, a plan
     * of 40 gives 10 and a plan of 30 gives 5.
     */
    private val batchSize = if (RecitePlanUtils.loadRecitePlan().dailyWordNum > 30) 10 else 5
    private var batches: List<List<Word>> = ArrayList()

    override fun initView(savedInstanceState: Bundle?) {
        lifecycle.addObserver(voicePlayer)
        // The back press and the toolbar both hide the keyboard before leaving, since a pager
        // question may have opened it.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.let { KeyboardUtils.hideSoftInputForActivity(it) }
                findNavController().navigateUp()
            }
        })
        binding.toolbar.setNavClick {
            activity?.let { KeyboardUtils.hideSoftInputForActivity(it) }
            findNavController().navigateUp()
        }
        binding.imageSetting.setDebouncedClickListener {
            DictSettingSheet(requireContext()).show()
        }

        // 创建并初始化 detailView
        detailView = DictWordDetailView(requireContext(), 6, false)
        // 为 detailView 设置监听
        val v = DictWordDetailBinder.createListener(this, voiceDownloadViewModel, voicePlayer, dictWordDetailViewModel)
        detailView.listener = v
        binding.content.addView(detailView.rootView)
        binding.buttonNext.setDebouncedClickListener {
            // Stays disabled until the forget or remember event turns it back on, which blocks a
            // second completeWord for the same word.
            binding.buttonNext.isClickable = false
            wordViewModel().completeWord(currentList[currentIndex])
        }
        binding.buttonEasy.setDebouncedClickListener {
            // The easy completion runs only inside the block given to checkIfShowWordEasyTips.
            checkIfShowWordEasyTips {
                binding.buttonNext.isClickable = false
                wordViewModel().completeEasyWord(currentList[currentIndex])
            }
        }
        // Turns the card from its study side to its detail side. The first example of the first
        // interpretation plays only when the example auto-play setting (default true) is on and
        // that example exists.
        binding.viewTouch.setDebouncedClickListener {
            binding.groupWordStudy.setGone()
            binding.groupWordDetail.setVisible()

            // 开启例句自动播放时，播放第一个释义的第一个例句
            val currentWord = currentList[currentIndex].dWord
            if (currentWord != null) {
                val sharedPrefStore = currentWord.sharedPref("shared_file_config_all")
                val exAutoPlay = sharedPrefStore.getBoolean("key_example_voice_auto_play", true)

                if (exAutoPlay && currentWord.inters.isNotEmpty()) {
                    val defaultInter =
                        currentWord.inters[0] // 默认就是第一个inter
                    if (defaultInter.examples.isNotEmpty()) {
                        val example = defaultInter.examples[0]
                        VoiceLoader.playExample(
                            voicePlayer,
                            example.objectId,
                            example.sound,
                            voiceDownloadViewModel
                        )
                    }
                }
            }
        }
        // 添加声音按钮和示例视图的点击事件
        binding.imageVoice.setDebouncedClickListener {
            playWordVoice(currentList[currentIndex])
        }

        // KanaExampleView 的点击事件
        binding.kanaWord.setDebouncedClickListener {
            playWordVoice(currentList[currentIndex])
        }

        // 设置 lastDWord 点击事件处理
        binding.textLastWord.setDebouncedClickListener {
            // Does nothing until renderLastView has stored a word.
            lastDWord?.let { dWord ->
                activity?.let { KeyboardUtils.hideSoftInputForActivity(it) }
                navToWordDetail(dWord)
            }
        }

        // 设置查询事件
        binding.imageSearch.setDebouncedClickListener {
            navToDictSearch()
        }
    }

    override fun createObserver() {
        // The trailing block restarts the speaker icon as a one-shot frame animation.
        DictWordDetailObserver.createObserver(detailView, viewLifecycleOwner, dictWordDetailViewModel, voiceDownloadViewModel, voicePlayer) {
            binding.imageVoice.apply {
                val drawable = context.drawable(R.drawable.player_voice_play) as AnimationDrawable
                setImageDrawable(drawable)
                drawable.isOneShot = true;  //禁止动画重复执行
                drawable.start()
            }
        }

        // 忘记
        wordViewModel().forgetEvent.observe(viewLifecycleOwner) { result ->
            binding.buttonNext.isClickable = true
            // When selected is false, the answer was not taken; the meaning is toasted and the
            // same word stays on screen.
            if (result.selected) {
                handleAnswer(false)
            } else {
                showFragmentToast(result.meaning)
            }
        }
        // 记住
        wordViewModel().rememberEvent.observe(viewLifecycleOwner) { result ->
            binding.buttonNext.isClickable = true
            if (result.selected) {
                handleAnswer(true)
            } else {
                showFragmentToast(result.meaning)
            }
        }
        // 做题正确
        wordViewModel().correctEvent.observe(viewLifecycleOwner) { result ->
            if (result.success) {
                // A correct pager answer settles one owed review.
                reviewCount--
                val wordReview = result.wordReview

                if (wordReview.reviewStrategy.isShowSoftInput) {
                    activity?.let { KeyboardUtils.hideSoftInputForActivity(it) }
                }

                if (wordReview.reviewStrategy.isCompleteAutoPlay && memoryStay) {
                    val dWord: DWord? = wordReview.word.dWord
                    // Plays only if the word has no entry or the entry's own voice auto-play is
                    // on; with no entry, playWordVoice plays nothing.
                    if (dWord == null || dWord.isVoiceAutoPlay()) {
                        playWordVoice(wordReview.word)
                    }
                }

                // Runs in the view's lifecycle scope, so the pending move is dropped if the view
                // goes away during the delay.
                viewLifecycleOwner.lifecycleScope.launch {
                    if (memoryStay) {
                        delay(2000) // 延迟 2 秒
                    } else {
                        delay(300)  // 延迟 300 毫秒
                    }
                    // The trailing block closes the round: it refreshes the counts, updates the
                    // last-word line from reviewList, clears reviewList, then resumes new words or
                    // goes to punch when none remain.
                    goToNextPage(binding.viewPager, adapter.pageCount) {
                        activity?.let { KeyboardUtils.hideSoftInputForActivity(it) }
                        updateReviewCount()
                        WordListUtils.withDWordAt(reviewList, reviewList.size, ::renderLastView)

                        reviewList.clear()

                        // When newCount is above 0, currentList[currentIndex] is an unanswered
                        // word, because handleAnswer already moved to it or to the next batch.
                        if (newCount > 0) {
                            showWord(currentList[currentIndex])
                        } else {
                            navToPunch()
                        }
                    }
                }
            } else {
                showFragmentToast(result.message)
            }
        }
        // 做题错误
        wordViewModel().errorEvent.observe(viewLifecycleOwner) { result ->
            if (result.success) {
                // 例句id为空，直接查看单词
                if (result.errorWordId.isEmpty()) {
                    // An empty errorWordId opens the quizzed word's own detail. Otherwise a DWord
                    // carrying only that id is built and opened.
                    val wordReview = result.wordReview

                    if (wordReview.reviewStrategy.isShowSoftInput) {
                        activity?.let { KeyboardUtils.hideSoftInputForActivity(it) }
                    }
                    wordReview.word.dWord?.let { navToWordDetail(it) }
                } else {
                    val newDWord = DWord("", "")
                    newDWord.objectId = result.errorWordId

                    navToWordDetail(newDWord)
                }
            } else {
                showFragmentToast(result.message)
            }
        }
        // 做题太简单
        wordViewModel().easyEvent.observe(viewLifecycleOwner) { result ->
            if (result.success) {
                // An easy answer also settles one owed review, but the pager moves on at once,
                // with no delay and no auto-play.
                reviewCount--
                val wordReview = result.wordReview

                if (wordReview.reviewStrategy.isShowSoftInput) {
                    activity?.let { KeyboardUtils.hideSoftInputForActivity(it) }
                }

                goToNextPage(binding.viewPager, adapter.pageCount) {
                    activity?.let { KeyboardUtils.hideSoftInputForActivity(it) }
                    updateReviewCount()
                    WordListUtils.withDWordAt(reviewList, reviewList.size, ::renderLastView)

                    reviewList.clear()

                    if (newCount > 0) {
                        showWord(currentList[currentIndex])
                    } else {
                        navToPunch()
                    }
                }
            } else {
                showFragmentToast(result.message)
            }
        }
    }

    override fun afterViewCreated() {
        // A return (from a word's detail) goes on with the round the user was in.
        if (::allReciteList.isInitialized) {
            updateReviewCount()
            lastDWord?.let(::renderLastView)
            // A round left part-way is rebuilt at its saved page; otherwise the current new word
            // is shown. With neither left, the fragment closes.
            when {
                reviewing && reviewList.isNotEmpty() -> renderViewPager(reviewList, true)
                newCount > 0 -> showWord(currentList[currentIndex])
                else -> findNavController().navigateUp()
            }
            return
        }
        // With no word tuple there is nothing to recite, and the elvis branch closes the fragment.
        wordViewModel().wordTupleLiveData.value?.let { result ->
            reviewList.addAll(result.todayReviewList)
            allReciteList = result.todayReciteList

            reviewCount = reviewList.size
            newCount = allReciteList.size
            updateReviewCount()

            // 拆分成子列表
            batches = AesUtils.partitionList(allReciteList, batchSize)
            if (batches.isNotEmpty()) {
                currentList.addAll(batches[batchIndex])
            }

            // Due reviews go first: their pager round runs before any new word appears.
            if (reviewList.isNotEmpty()) {
                val wordTuple = reviewList[0].dWord  // 获取第一个单词
                if (wordTuple != null) {
                    detailView.showSingleWord(wordTuple)  // 显示单词
                }
                renderViewPager(reviewList)
            } else if (currentList.isNotEmpty()) {
                showWord(currentList[currentIndex])
            } else {
                findNavController().navigateUp()
            }
        } ?: findNavController().navigateUp()
    }

    private fun wordViewModel(): WordViewModel {
        return activityViewModel
    }

    private fun showWord(word: Word) {
        // Clearing reviewing makes a rebuilt view return to this card instead of the pager.
        reviewing = false
        binding.layoutRecite.setVisible()
        binding.viewPager.setGone()

        binding.groupWordDetail.setGone()
        binding.groupWordStudy.setVisible()

        // A word with no entry takes this branch too, but playWordVoice then plays nothing.
        word.dWord.let {
            if (it == null || it.isVoiceAutoPlay()) playWordVoice(word)
        }

        word.dWord?.let { dWord ->
            binding.kanaWord.bind(dWord.sword, dWord.skana, "", "")
            // A tone of "-" counts as no tone and is hidden.
            if (!dWord.tone.isNullOrEmpty() && "-" != dWord.tone) {
                binding.textTone.setVisible()
                binding.textTone.text = dWord.tone
            } else {
                binding.textTone.setGone()
            }

            detailView.showSingleWord(dWord)
        }

        // Passes the word's place in allReciteList. With a batchSize of 5, batchIndex 2 and
        // currentIndex 3, that is 13; this relies on every earlier batch being full.
        checkAndLoadWordDetailNoAction(wordViewModel(), allReciteList, batchIndex * batchSize + currentIndex)
    }

    private fun updateReviewCount() {
        binding.textReviewNum.text = "需新学 $newCount\n需复习 $reviewCount"
    }

    override fun onStart() {
        super.onStart()
        viewModel.startTiming()
    }

    /**
     * Timing stops before the temporary study time is saved.
     */
    override fun onStop() {
        super.onStop()
        viewModel.stopTiming()
        viewModel.saveTempStudyTime()
    }

    /** The review round's pager is shown (not a new word), and the page it is at. */
    private var reviewing = false
    private var page = 0

    /** [again]: the round shown goes on at its page, its pages and a wrong answer on it kept. */
    private fun renderViewPager(reviewList: ArrayList<Word>, again: Boolean = false) {
        binding.layoutRecite.setGone()
        binding.viewPager.setVisible()

        reviewing = true
        // A fresh round starts at page 0 with no error; the again path keeps both values.
        if (!again) {
            hasError = false
            page = 0
        }
        // The again path reuses the current adapter's WordReview list, so the same questions keep
        // their order; otherwise a new list is built from reviewList.
        val wordReviewList = if (again) adapter.list else WordMultiTestEnterStrategy().getWordReviewList(reviewList)
        adapter = binding.viewPager.setupWordReviewPager(
            wordReviewList,
            wordViewModel().reviewMode,
            {
                // The recorded review carries hasError, so a wrong attempt on this page is
                // reported with it.
                wordViewModel().recordReview(it, hasError)
            },
            { it, word -> // 确保接收到 WordReview 和 word 参数
                hasError = true
                // Sets the flag that the following recordReview on this page will carry.
                wordViewModel().recordError(it, word)
            },
            { wordReview ->  // 添加查看单词的回调
                // 隐藏软键盘
                if (wordReview.reviewStrategy.isShowSoftInput) {
                    activity?.let { KeyboardUtils.hideSoftInputForActivity(it) }
                }
                wordReview.word.dWord?.let { navToWordDetail(it) }
            },
            { wordReview ->
                playWordVoice(wordReview.word)
            },
            { wordReview ->
                checkIfShowWordEasyTips {
                    wordViewModel().markEasy(wordReview)
                }
            },
            if (again) adapter else null
        ) { position ->
            if (position != page) hasError = false
            // Only a real page change clears hasError; landing again on the saved page after a
            // rebuild keeps it.
            page = position
            updateReviewCount()
            // reviewList is indexed here by pager position, both for the last-word line and for
            // loading details.
            WordListUtils.withDWordAt(reviewList, position, ::renderLastView)

            autoPlayIfNeeded(wordReviewList[position])

            val wordReview = wordReviewList[position]
            // 检查是否需要弹出键盘
            if (wordReview.reviewStrategy.isShowSoftInput) {
                // 使用延迟以确保view已经准备好
                binding.viewPager.post(DelayedRunnable(wordReview, 3))
            }

            checkAndLoadWordDetailNoAction(wordViewModel(), reviewList, position)
        }

        // Restores the saved page, which is 0 for a fresh round.
        binding.viewPager.currentItem = page
        // Page 0 gets the same auto-play and delayed keyboard here as in the page-change block.
        if (wordReviewList.isNotEmpty() && page == 0) {
            autoPlayIfNeeded(wordReviewList[0])

            val wordReview = wordReviewList[0]
            // 检查是否需要弹出键盘
            if (wordReview.reviewStrategy.isShowSoftInput) {
                // 使用延迟以确保view已经准备好
                binding.viewPager.post(DelayedRunnable(wordReview, 3))
            }
        }
    }


    private fun handleAnswer(know: Boolean) {
        // Every answer uses up one new word. Only a forgotten word is added to reviewList and to
        // the owed count.
        newCount--
        if (know) {
        } else {
            reviewCount++
            reviewList.add(currentList[currentIndex])
        }
        updateReviewCount()

        // Passed the index just after the answered word.
        WordListUtils.withDWordAt(currentList, currentIndex + 1, ::renderLastView)

        // For example, with a batch of 5, currentIndex 4 is the batch's last word, so control goes
        // to the branch below.
        if (currentIndex + 1 < currentList.size) {
            currentIndex++
            showWord(currentList[currentIndex])
        } else {
            // With no further batch, currentList and currentIndex stay on the last word, and by
            // then newCount is 0.
            if ((batchIndex + 1) < batches.size) {
                currentIndex = 0
                currentList.clear()
                batchIndex++
                currentList.addAll(batches[batchIndex])
            }
            // With no forgotten words, the next word shows at once. Otherwise the forgotten words
            // are shuffled and quizzed before the new batch starts.
            if (reviewList.isEmpty()) {
                if (newCount > 0) {
                    showWord(currentList[currentIndex])
                } else {
                    navToPunch()
                }
            } else {
                // 完成一组的复习 之后更新界面 继续学习
                binding.textLastWord.text = ""

                // The shuffle changes the quiz order of each round, and the pager is then built
                // from the shuffled list.
                Collections.shuffle(reviewList)
                renderViewPager(reviewList)
            }
        }
    }

    /**
     * Plays nothing for a word with no entry.
     */
    private fun playWordVoice(word: Word) {
        // play word voice
        word.dWord?.let { dWord ->
            VoiceLoader.playWord(
                voicePlayer,
                dWord.objectId,
                dWord.sound,
                voiceDownloadViewModel
            )
        }
    }

    /**
     * Playing needs both the strategy's auto-play and, if the word has an entry, that entry's
     * voice auto-play.
     */
    private fun autoPlayIfNeeded(wordReview: WordReview) {
        if (wordReview.reviewStrategy.isAutoPlay) {
            val dWord = wordReview.word.dWord
            if (dWord == null || dWord.isVoiceAutoPlay()) {
                playWordVoice(wordReview.word)
            }
        }
    }

    /**
     * Stored in lastDWord so that afterViewCreated can redraw it and a tap on the line can open
     * its detail.
     */
    private fun renderLastView(dWord: DWord) {
        lastDWord = dWord
        binding.textLastWord.text = dWord.word + " " + dWord.inter
    }
}
