/*
 * Shows a paged list of the calendar words held by the activity-shared WordViewModel and lets the
 * user start a review of them. afterViewCreated copies the calendar words, initData builds the
 * toolbar, LoadSir wrapper, recycler and review button, and initListener shows the word count and
 * asks for the first page. Each successful detail result tagged 18 is appended to the adapter and
 * advances page. Collect events from the detail view model and the app view model both go through
 * updateCollectState, and listConfigEvent swaps the display options for every row.
 */
package com.zenlazo.learn.app.word.calendar

import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import app.ui2.setVisible
import wordlist.WordListConfig
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.setupRecycler as initRecycler
import com.zenlazo.learn.app.common.ext.setupToolbar as initToolbar
import com.zenlazo.learn.app.common.ext.navToWordDetailLoading
import com.zenlazo.learn.app.common.ext.navToWordListCard
import com.zenlazo.learn.app.common.ext.setEmptyView
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.dict.detail.DictWordDetailObserver
import com.zenlazo.learn.app.dict.detail.DictWordDetailViewModel
import com.zenlazo.learn.app.mine.punch.PunchItemListener
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordDetailBatch
import com.zenlazo.learn.app.word.detail.loadWordDetailPage
import com.zenlazo.learn.app.word.list.setting.WordListSettingSheet
import com.zenlazo.learn.app.word.review.strategy.enter.CalendarReviewEnterStrategy
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.sp as sharedPreferences
import com.zenlazo.learn.databinding.FragmentCalendarWordListBinding
import com.kingja.loadsir.core.LoadService

class CalendarWordListFragment : BaseLoadingFragment<WordViewModel, FragmentCalendarWordListBinding>() {

    /**
     * Created in initData, so initData must run before initListener, which calls showLoading on
     * it.
     */
    lateinit var loadService: LoadService<Any>

    /**
     * Counts the pages already appended; zero means no page has arrived yet, which decides how a
     * failure is shown.
     */
    var page = 0

    /**
     * Passed with tag 18 to navToWordListCard once the shared detail load finishes.
     */
    var dayIndex = 0

    val wordViewModel: WordViewModel by activityViewModels()

    /**
     * Calendar words read once from the shared tuple, or an empty list when the tuple is null; its
     * size drives the count text and the empty state.
     */
    lateinit var wordList: List<Word>

    /**
     * A separate list that is handed to loadWordDetailPage, so paging does not read the shared
     * calendar list directly.
     */
    lateinit var dataWordList: ArrayList<Word>

    val dictDetailViewModel: DictWordDetailViewModel by viewModels()
    val voiceDownloadViewModel: VoiceDownloadViewModel by viewModels()
    val player: VoicePlayer by lazy { VoicePlayer() }

    /**
     * Each flag falls back to its default when the key is missing from the config preferences;
     * listConfigEvent replaces the whole object later.
     */
    var displayOptions = WordListConfig(
        showWord = sharedPreferences("shared_file_config_all").getBoolean("key_word_list_word", true),
        showKanjiMark = sharedPreferences("shared_file_config_all").getBoolean("key_word_list_kanji_mark", true),
        showInter = sharedPreferences("shared_file_config_all").getBoolean("key_word_list_show_inter", false),
        showCollect = sharedPreferences("shared_file_config_all").getBoolean("key_word_list_show_collect", true),
        showEasy = sharedPreferences("shared_file_config_all").getBoolean("key_word_list_show_easy", true),
    )

    /**
     * Starts empty and only grows by addData as pages arrive.
     */
    val listAdapter: WordCalendarAdapter by lazy {
        WordCalendarAdapter(arrayListOf(), R.layout.fragment_word_list_item).apply {
            options = displayOptions
        }
    }

    companion object {
        /**
         * Scans rows in order, skips those without dWord, updates only the first match and redraws
         * just that row; when nothing matches, nothing changes.
         */
        fun updateCollectState(fragment: CalendarWordListFragment, objectId: String?, collect: Boolean) {
            val adapter = fragment.listAdapter
            val size = adapter.data.size
            for (index in 0 until size) {
                val item = adapter.data[index]
                val remote = item.dWord ?: continue
                if (remote.objectId == objectId) {
                    remote.collect = collect
                    adapter.notifyItemChanged(index)
                    break
                }
            }
        }
    }

    override fun initView() {

        appViewModel.listConfigEvent.observe(viewLifecycleOwner) {
            // Rows carry their own showInter flag, so it is copied onto loaded words; pages loaded
            // later get it at the onEach below.
            if (it.showInter != displayOptions.showInter) {
               listAdapter.data.forEach { word ->
                   word.showInter = it.showInter
               }
            }
            displayOptions = it
            listAdapter.options = it
            // Full redraw, since any option may change how every row looks.
            listAdapter.notifyDataSetChanged()
        }

        viewModel.wordDetailResult.observe(viewLifecycleOwner) { resultState ->
            parseState(
                resultState,
                {
                    if (it.type == 18) {
                        // Hasmore assumes pages of 20: with 45 words, page 1 gives 20 < 45, page 2
                        // gives 40 < 45, and page 3 gives 60 < 45, which is false.
                        val hasMore = ++page * 20 < dataWordList.size
                        // The first argument is true only when nothing is shown yet and this page
                        // came back empty.
                        binding.recycler.loadMoreFinish(
                            listAdapter.data.isEmpty() && it.wordDetails.isEmpty(),
                            hasMore,
                        )
                        val wordDetails = it.wordDetails.onEach { item ->
                            item.showInter = displayOptions.showInter
                        }
                        listAdapter.addData(wordDetails)
                        // Decides empty or success from wordList, not from what the adapter holds.
                        updateLoadState()
                    }
                },
                {
                    // A first-page failure replaces the content with the error view; later
                    // failures keep the loaded rows and show the load-more error.
                    if (page == 0) {
                        loadService.showError(it.errorMsg)
                    } else {
                        binding.recycler.loadMoreError(0, it.errorMsg)
                    }
                }
            )
        }

        // Activity 共享的 ViewModel：详情加载完成后跳转单词卡片
        wordViewModel.wordDetailResult.observe(viewLifecycleOwner) { resultState ->
            parseState(
                resultState,
                { bean ->
                    if (bean.type == 18 && !bean.needDetail) {
                        // Runs only when the shared batch needed no further detail loading.
                        navToWordListCard(18, dayIndex)
                    }
                },
            )
        }

        // A successful collect toggle updates the matching row; a failure only shows its message.
        dictDetailViewModel.wordCollectState.observe(viewLifecycleOwner) {
            if (it.success) {
                updateCollectState(this, it.objectId, it.collect)
            } else {
                showFragmentToast(it.message)
            }
        }

        appViewModel.bookWordRefEvent.observe(viewLifecycleOwner) {
            updateCollectState(this, it.id, it.flag)
        }

        DictWordDetailObserver.createVoiceObserver(viewLifecycleOwner, voiceDownloadViewModel, player)
    }

    override fun afterViewCreated() {
        // Read here, before initListener uses both lists.
        wordList = wordViewModel.wordTuple.value?.calendarWordList ?: arrayListOf()
        dataWordList = ArrayList<Word>().apply { addAll(wordList) }
    }

    override fun initData(bundle: Bundle?) {
        lifecycle.addObserver(player)

        // Falls back to the default title when there are no arguments or no date key.
        val titleParam = arguments?.getString("bundle_key_date", "复习列表") ?: "复习列表"
        binding.toolbar.initToolbar(titleParam) { findNavController().navigateUp() }
        binding.imageSetting.setDebouncedClickListener {
            WordListSettingSheet(requireContext()).show()
        }
        loadService = binding.layoutContent.bindLoadSir { loadWords() }
        loadService.setCallBack(EmptyCallback::class.java) { _, _ -> }
        binding.recycler.apply {
            initRecycler(LinearLayoutManager(this@CalendarWordListFragment.context), listAdapter)
            addItemDecoration(
                SpaceItemDecoration((1.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), true)
            )
            setEmptyView("暂时没有数据") {
                loadWords()
            }
        }
        binding.buttonReview.setDebouncedClickListener {

            // 复习列表排序随机化
            val reviewStrategy = CalendarReviewEnterStrategy()
            // Refills the shared review list with the calendar words in random order before the
            // strategy reads the tuple; with a null tuple nothing is refilled.
            wordViewModel.wordTuple.value?.calendarReviewList?.apply {
                clear()
                addAll(wordList)
                shuffle()
            }
            val data = reviewStrategy.getWordList(wordViewModel.wordTuple.value).second

            if (data.isEmpty()) {
                showFragmentToast("没有可以复习的单词")
                return@setDebouncedClickListener
            }
            // 一次最多复习 20 个单词
            val size = data.size
            // Caps the batch at 20; for example, 35 words send only the first 20 of the shuffled
            // order.
            wordViewModel.wordDetailBatch = WordDetailBatch(18, data.take(if (size > 20) 20 else size), true)
            navToWordDetailLoading()
        }
        // Row clicks on the ids below are routed to PunchItemListener with this fragment and
        // adapter.
        listAdapter.setOnItemChildClickListener(PunchItemListener(this, listAdapter))
        listAdapter.addChildClickViewIds(
            R.id.start_dict,
            R.id.layout_mem,
            R.id.layout_collect,
            R.id.image_collect,
            R.id.layout_voice
        )
    }

    override fun initListener() {
        loadService.showLoading()
        // With no words, the fragment shows the empty state at once and never sets the count or
        // requests a page.
        if (dataWordList.isEmpty()) {
            updateLoadState()
            return
        }
        val num = wordList.size
        if (num <= 0) {
            binding.textNum.text = ""
            binding.buttonReview.setGone()
        } else {
            binding.textNum.text = "单词数：$num"
            binding.buttonReview.setVisible()
        }
        // Requests page 0, because page has not been advanced yet.
        loadWords()
    }

    fun updateLoadState() {
        // Checks wordList, so the state follows the calendar words rather than the rows loaded so
        // far.
        if (wordList.size == 0) {
            loadService.showEmpty()
        } else {
            loadService.showSuccess()
        }
    }

    fun loadWords() {
        // Page selects which slice of dataWordList is fetched; it only advances when a result
        // tagged 18 succeeds.
        viewModel.loadWordDetailPage(18, dataWordList, page)
    }
}
