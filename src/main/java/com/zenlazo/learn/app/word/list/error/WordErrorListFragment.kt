/*
 * Shows a paged list of the words in the shared word tuple's error list, and keeps that list in
 * step with events from other screens. afterViewCreated stores the tuple's errorList as wordList
 * and copies it into dataWordList. initListener then shows loading and requests the first page.
 * Each type-17 result from mViewModel appends a page, advances pageIndex and updates the load-more
 * footer. Save, selection and collect events patch wordList and the adapter rows in place, then
 * refresh the word count and the empty state. The review button reshuffles the tuple's review list
 * and hands at most twenty words to the detail loading screen.
 */
package com.zenlazo.learn.app.word.list.error

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import callback.ViewStateCallback
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.setupRecycler as initRecycler
import com.zenlazo.learn.app.common.ext.bindLoadSir as loadSirService
import com.zenlazo.learn.app.common.ext.px
import com.zenlazo.learn.app.common.ext.setEmptyView
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.ext.navToWordDetailLoading
import com.zenlazo.learn.app.common.ext.navToWordListCard
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.dict.detail.DictWordDetailObserver
import com.zenlazo.learn.app.dict.detail.DictWordDetailViewModel
import com.zenlazo.learn.app.word.DispatchingObserver
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.calendar.FunctionObserver
import com.zenlazo.learn.app.word.card.CardFunctionObserver
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordDetailBatch
import com.zenlazo.learn.app.word.detail.loadWordDetails
import com.zenlazo.learn.app.word.list.easy.EasyObserverCallback
import com.zenlazo.learn.app.word.plan.wordbook.category.WordbookCategoryClickListener
import com.zenlazo.learn.app.word.review.strategy.enter.WordErrorEnterStrategy
import com.zenlazo.learn.app.exam.paper.random.SortingComparator
import com.zenlazo.learn.app.reading.ReadingClickListener
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.common.ext.sp as sharedPrefs
import com.zenlazo.learn.databinding.FragmentWordLearnedListBinding
import com.kingja.loadsir.core.LoadService
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import app.ui2.setVisible
import wordlist.WordListConfig

/** 错词列表 */
class WordErrorListFragment :
    BaseLoadingFragment<WordViewModel, FragmentWordLearnedListBinding>() {

    /**
     * Activity-scoped, so the word tuple, save results and selections are shared with other
     * screens of the activity; page results come through the base class's mViewModel instead.
     */
    private val wordViewModel by activityViewModels<WordViewModel>()
    private val dictDetailViewModel by viewModels<DictWordDetailViewModel>()
    private val voiceDownloadViewModel by viewModels<VoiceDownloadViewModel>()
    /**
     * Created on first use; initData registers it as a lifecycle observer so it follows the
     * fragment's lifecycle.
     */
    private val voicePlayer by lazy { VoicePlayer() }

    /**
     * Assigned in initData; updateLoadState and initListener need it set first or the lateinit
     * access throws.
     */
    private lateinit var loadService: LoadService<Any>
    /**
     * Refers to the tuple's errorList object itself, so adding, removing and sorting here also
     * changes the tuple's list.
     */
    private lateinit var wordList: MutableList<Word>
    /**
     * Copy taken once in afterViewCreated and passed to loadWordDetails for every page, so words
     * added or removed later only change wordList.
     */
    private lateinit var dataWordList: ArrayList<Word>

    /**
     * Number of pages received so far; it is the page requested next, and it decides whether an
     * error replaces the whole content or only marks the load-more footer.
     */
    private var pageIndex: Int = 0

    /**
     * Never reassigned in this class, so the card view is always opened at position 0.
     */
    private var naviPosition = 0

    // 筛选配置
    private var filterConfig = WordListConfig(
        sharedPrefs("shared_file_config_all").getBoolean("key_word_list_word", true),
        sharedPrefs("shared_file_config_all").getBoolean("key_word_list_kanji_mark", true),
        sharedPrefs("shared_file_config_all").getBoolean("key_word_list_show_inter", false),
        sharedPrefs("shared_file_config_all").getBoolean("key_word_list_show_collect", true),
        sharedPrefs("shared_file_config_all").getBoolean("key_word_list_show_easy", true)
    )

    /**
     * 列表适配器
     */
    private val listAdapter by lazy {
        // Starts empty; rows arrive only through addData from page results and save events, and
        // options mirrors the current filter.
        ErrorWordAdapter(arrayListOf(), R.layout.item_word_easy_card).apply {
            options = filterConfig
        }
    }

    override fun initView() {
        // Loaded rows get the new showInter value only when it actually changed; every row is then
        // redrawn with the new options.
        appViewModel.wordListConfig.observe(viewLifecycleOwner, CardFunctionObserver({ newConfig ->
            if (newConfig.showInter != filterConfig.showInter) {
                listAdapter.data.forEach { word ->
                    word.showInter = newConfig.showInter
                }
            }
            filterConfig = newConfig
            listAdapter.options = newConfig
            listAdapter.notifyDataSetChanged()
        }, 4))

        mViewModel.wordListResult.observe(
            viewLifecycleOwner,
            EasyObserverCallback({ resultState ->
                handleResult(
                    resultState,
                    { batch ->
                        if (batch.type == 17) {
                            // With 45 source words, the first page makes pageIndex 1, and 20 >= 45
                            // is false, so more can load; after the third page 60 >= 45, so
                            // loading more stops.
                            pageIndex++
                            val pageEnd = pageIndex * 20 >= dataWordList.size
                            // The first argument is true only when nothing is shown yet and this
                            // page is empty; the second tells whether more pages remain.
                            binding.recycler.loadMoreFinish(
                                listAdapter.data.isEmpty() && batch.wordDetails.isEmpty(),
                                !pageEnd
                            )
                            // New rows take the current showInter so they match the rows already
                            // on screen.
                            batch.wordDetails.forEach {
                                it.showInter = filterConfig.showInter
                            }
                            listAdapter.addData(batch.wordDetails)
                            // The empty state follows wordList rather than the adapter, so it
                            // appears only when no error words remain at all.
                            updateLoadState()
                        }
                    },
                    {
                        // A failed first page replaces the whole content with the error; a failed
                        // later page only marks the load-more footer.
                        if (pageIndex == 0) {
                            showError(loadService, it.errorMsg)
                        } else {
                            binding.recycler.loadMoreError(0, it.errorMsg)
                        }
                    }
                )
            }, 2)
        )

        wordViewModel.wordListResult.observe(
            viewLifecycleOwner,
            ListObserverCallback({ resultState ->
                handleResult(resultState, { batch ->
                    if (batch.type == 17 && !batch.needDetail) {
                        // Opens the card view only for type-17 results flagged as not needing
                        // details.
                        navToWordListCard(17, naviPosition)
                    }
                })
            }, 0)
        )

        // Result of a collect action made from this screen: a success patches the matching row,
        // and a failure shows its message.
        dictDetailViewModel.wordCollectState.observe(viewLifecycleOwner, FunctionObserver({
            if (it.success) {
                updateCollectState(
                    objectId = it.objectId,
                    collect = it.collect
                )
            } else {

                showFragmentToast(it.errorMsg)
            }
        }, 3))

        // Collect changes raised elsewhere in the app apply the same row patch.
        appViewModel.wordCollectEvent.observe(
            viewLifecycleOwner,
            DispatchingObserver({
                updateCollectState(
                    objectId = it.id,
                    collect = it.flag
                )
            }, 3)
        )

        wordViewModel.saveResult.observe(viewLifecycleOwner, CardFunctionObserver({
            // A word already in wordList only gets its errorTimes refreshed; a new word is
            // appended to both wordList and the adapter.
            val word = it.wordReview.word
            var contains = false
            for (i in wordList.indices) {
                val entity = wordList[i]
                if (entity.objectId == word.objectId) {
                    contains = true
                    entity.errorTimes = word.errorTimes
                    break
                }
            }
            if (!contains) {
                // The word is not added to dataWordList, so later pages do not fetch it a second
                // time.
                wordList.add(word)
                listAdapter.addData(word)
            }
            // The adapter rows and wordList are sorted separately, each with its own comparator,
            // and sorting is skipped for a single element.
            if (listAdapter.data.size > 1) {
                listAdapter.data.sortWith(ErrorTimesComparator())
            }
            if (wordList.size > 1) {
                wordList.sortWith(SortingComparator(2))
            }
            listAdapter.notifyDataSetChanged()
            updateWordCount()
            updateLoadState()
        }, 5))

        wordViewModel.selection.observe(
            viewLifecycleOwner, EasyObserverCallback({
                // A selected word is removed from the loaded rows and from wordList; an unselected
                // result only shows its message.
                if (it.selected) {
                    var objPosition = -1
                    val entity = it.word
                    for (index in listAdapter.data.indices) {
                        if (listAdapter.data[index].objectId == entity.objectId) {
                            objPosition = index
                            listAdapter.removeAt(objPosition)
                            break
                        }
                    }
                    // After a row is removed, the next page is requested at the current pageIndex
                    // to keep the list filled.
                    if (objPosition >= 0) {
                        loadWordPage()
                    }
                    // This removal happens even if the word was never paged in, so the count still
                    // drops.
                    for (i in wordList.indices) {
                        val word = wordList[i]
                        if (word.objectId == entity.objectId) {
                            wordList.removeAt(i)
                            updateWordCount()
                            break
                        }
                    }
                    updateWordCount()
                    updateLoadState()
                } else {
                    showFragmentToast(it.meaning)
                }
            }, 3)
        )

        // 监听发音状态变化
        DictWordDetailObserver.createVoiceObserver(
            viewLifecycleOwner,
            voiceDownloadViewModel,
            voicePlayer
        )
    }

    override fun afterViewCreated() {
        // Without a tuple there is nothing to list, so the screen closes and wordList and
        // dataWordList stay unassigned.
        val tuple = wordViewModel.wordTuple.value
        if (tuple == null) {
            findNavController().navigateUp()
            return
        }

        this.wordList = tuple.errorList
        dataWordList = arrayListOf()
        dataWordList.addAll(this.wordList)
    }

    override fun initData(bundle: Bundle?) {
        lifecycle.addObserver(voicePlayer)

        // Retrying from the error or empty view requests the current page again.
        loadService = binding.layoutContent.loadSirService { loadWordPage() }
        loadService.setCallBack(EmptyCallback::class.java, ViewStateCallback(11))

        binding.recycler.apply {
            initRecycler(this, LinearLayoutManager(this@WordErrorListFragment.context), listAdapter)
            SpaceItemDecoration(1.px, true).let { addItemDecoration(it) }
            setEmptyView("暂时没有数据", WordbookCategoryClickListener(this@WordErrorListFragment))
        }

        binding.buttonReview.setDebouncedClickListener {
            // Refills the tuple's errorReviewList with the current wordList in random order before
            // the strategy reads the tuple.
            val wordEnterStrategy  = WordErrorEnterStrategy()
            wordViewModel.wordTuple.value?.let {
                it.errorReviewList?.apply {
                    clear()
                    addAll(wordList)
                    shuffle()
                }
            }
            val wordList = wordEnterStrategy .getWordList(wordViewModel.wordTuple.value)
            // An empty second element means there is nothing to review, so no batch is built.
            if (wordList.second.isEmpty()) {
                showFragmentToast("没有可以复习的单词")
                return@setDebouncedClickListener
            }
            // With 35 candidates only the first 20 are sent; with 12, all 12 are sent.
            wordViewModel.wordDetailBatch = WordDetailBatch(
                17,
                wordList.second.run {
                    return@run take(if (size > 20) 20 else size)
                },
                needDetail = true
            )
            navToWordDetailLoading()
        }

        listAdapter.apply {
            // Clicks on these child views of a row go to ReadingClickListener together with this
            // adapter.
            addChildClickViewIds(
                R.id.text_show_right_mark,
                R.id.text_show_error_mark,
                R.id.text_collect_mark,
                R.id.button_dictionary,
                R.id.button_pronounce,
                R.id.button_inter
            )
            setOnItemChildClickListener(ReadingClickListener(this@WordErrorListFragment, this))
        }
    }

    override fun initListener() {
        // Loading is shown first; an empty source list goes straight to the empty state, otherwise
        // the count is shown and the first page is requested.
        loadService.showLoading()
        if (dataWordList.isEmpty()) {
            updateLoadState()
            return
        }
        updateWordCount()
        loadWordPage()
    }

    /**
     * 更新收藏状态
     */
    private fun updateCollectState(objectId: String, collect: Boolean) {
        // Rows are matched by their dWord objectId, and rows without a dWord are skipped; only the
        // first match is updated and redrawn before returning.
        listAdapter.data.forEachIndexed { index, card ->
            if (card.dWord?.objectId == objectId) {
                card.dWord!!.collect = collect
                listAdapter.notifyItemChanged(index)
                return
            }
        }
    }

    /**
     * 获取单词内容
     */
    fun loadWordPage() {
        // Always type 17, the same type that the result observers accept.
        mViewModel.loadWordDetails(17, dataWordList, pageIndex)
    }

    /**
     * 更新单词列表相关的加载状态
     */
    private fun updateLoadState() {
        // Based on wordList, so removing or adding words updates the state even when no row is
        // loaded.
        if (wordList.size == 0) {
            loadService.showEmpty()
        } else {
            loadService.showSuccess()
        }
    }

    /**
     * 更新单词显示数量
     */
    private fun updateWordCount() {
        // With no words, the count text is cleared and the review button is hidden.
        val size = wordList.size
        if (size <= 0) {
            binding.textNum.text = ""
            binding.buttonReview.setGone()
            return
        }
        binding.textNum.text = "单词数：${size}"
        binding.buttonReview.setVisible()
    }
}
