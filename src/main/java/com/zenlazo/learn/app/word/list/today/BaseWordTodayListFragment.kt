/*
 * Shows one type of word list in pages, fetching word details 20 at a time from dataWordList
 * through the fragment's own viewModel and appending them to the adapter. Results that arrive on
 * shared view models are filtered by type, so subclasses with different types can observe the same
 * data without picking up each other's results. The observers keep the adapter rows, wordList, the
 * count label and the empty page in step as words are marked easy, collected or uncollected, or
 * the display config changes. loadsir is created in initView and used by initListener and the
 * observers, so initView has to run first, and wordList and dataWordList must be assigned before
 * initListener.
 */
package com.zenlazo.learn.app.word.list.today

import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.bindLoadSir as loadSirOf
import com.zenlazo.learn.app.common.ext.navToWordListCard
import com.zenlazo.learn.app.common.ext.setEmptyView
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.dict.collect.add.MultiEventListener
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.dict.detail.DictWordDetailObserver
import com.zenlazo.learn.app.dict.detail.DictWordDetailViewModel
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.word.DispatchingObserver
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.calendar.FunctionObserver
import com.zenlazo.learn.app.word.card.CardFunctionObserver
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.detail.loadWordDetails
import com.zenlazo.learn.app.word.list.easy.EasyObserverCallback
import com.zenlazo.learn.app.word.list.error.ErrorObserverCallback
import com.zenlazo.learn.app.word.list.learned.WordLearnedListAdapter
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.common.ext.sp as sharedPref
import com.zenlazo.learn.databinding.FragmentWordLearnedListBinding
import com.kingja.loadsir.core.LoadService
import wordlist.WordListConfig

/**
 * Subclasses pick which list this is through type, which filters shared results, and
 * dataKey().
 */
abstract class BaseWordTodayListFragment :
    BaseLoadingFragment<WordViewModel, FragmentWordLearnedListBinding>() {

    /**
     * Scoped to the activity, so the fragment shares selections, saves and detail results with
     * other fragments there; exposed as wordViewModel.
     */
    private val sharedViewModel: WordViewModel by activityViewModels()
    val detailViewModel: DictWordDetailViewModel by viewModels()
    val voiceDownloadViewModel: VoiceDownloadViewModel by viewModels()
    val voicePlayer by lazy { VoicePlayer() }

    val wordViewModel: WordViewModel
        get() = sharedViewModel

    /**
     * Set in initView; any showLoading, showEmpty or showError call before that would throw.
     */
    lateinit var loadsir: LoadService<Any>
    /**
     * Counts the pages received so far and doubles as the index of the next page to request; it
     * grows only when a result of this fragment's type arrives.
     */
    var page: Int = 0
    /**
     * Passed to navToWordListCard when a matching detail result arrives on the shared model.
     */
    var selectedPosition: Int = 0
    /**
     * The counted set: the count label and the empty page are both driven by this list, not by the
     * loaded adapter rows.
     */
    lateinit var wordList: MutableList<Word>
    /**
     * The source that loadMore pages through; its size decides whether more pages remain.
     */
    lateinit var dataWordList: ArrayList<Word>

    /**
     * Read once when the fragment is constructed; later changes arrive through wordListConfigEvent
     * and replace it.
     */
    var config: WordListConfig = WordListConfig(
        showWord = sharedPref("shared_file_config_all").getBoolean("key_word_list_word", true),
        showKanjiMark = sharedPref("shared_file_config_all").getBoolean("key_word_list_kanji_mark", true),
        showInter = sharedPref("shared_file_config_all").getBoolean("key_word_list_show_inter", false),
        showCollect = sharedPref("shared_file_config_all").getBoolean("key_word_list_show_collect", true),
        showEasy = sharedPref("shared_file_config_all").getBoolean("key_word_list_show_easy", true),
    )

    abstract val type: Int
    abstract val emptyMessage: String

    /** The empty page's text. */
    fun summaryText(): String = emptyMessage

    val adapter by lazy {
        WordLearnedListAdapter(arrayListOf(), R.layout.item_list_word_learned_and_not).also {
            it.config = config
        }
    }

    override fun createObserver() {
        appViewModel.wordListConfigEvent.observe(viewLifecycleOwner, ErrorObserverCallback({
            // showInter is stored on each word, so a change must be written onto already loaded
            // words and not only into the adapter config.
            if (it.showInter != config.showInter) {
                adapter.data.forEach { word -> word.showInter = it.showInter }
            }
            config = it
            adapter.config = it
            adapter.notifyDataSetChanged()
        }, 3))

        viewModel.let { viewModel ->
            viewModel.wordDetailResult.observe(viewLifecycleOwner, FunctionObserver({ handleResult(it, {
                if (it.type == type) {
                    page += 1
                    // 20 words are loaded per page
                    val count = page * 20
                    // Paging stays open while page * 20 is below the source size. For example,
                    // with 45 words it stays open after pages 1 (20) and 2 (40) but closes after
                    // page 3 (60). The first flag is true only when both this page and the adapter
                    // are empty.
                    binding.recycler.loadMoreFinish(it.wordDetails.isEmpty() && adapter.data.isEmpty(), count < dataWordList.size)
                    // New words take the current showInter because the flag lives on each word.
                    it.wordDetails.forEach { word -> word.showInter = config.showInter }
                    adapter.addData(it.wordDetails)
                    updateEmptyState()
                }
            }, {
                // A failure on the first page swaps the whole content for the error page; later
                // failures only mark load-more as failed and keep the rows already shown.
                if (page == 0) loadsir.showError(it.errorMsg) else binding.recycler.loadMoreError(0, it.errorMsg)
            }) }, 6))
        }

        // Opens the card view at the last selected position only for results of this type.
        wordViewModel.wordDetailResult.observe(viewLifecycleOwner, DispatchingObserver({
            handleResult(it, {
                if (it.type == type) {
                    navToWordListCard(type, selectedPosition)
                }
            })
        }, 6))

        detailViewModel.wordCollectState.observe(viewLifecycleOwner, CardFunctionObserver({
            if (it.success) {
                // Collect results from this fragment's detail model update the matching row, and
                // failures show their message.
                updateCollectState(it.objectId, it.collect)
            } else {
                showFragmentToast(it.message)
            }
        }, 10))

        appViewModel.bookWordRefEvent.observe(viewLifecycleOwner, EasyObserverCallback({
            updateCollectState(it.id, it.flag)
        }, 8))

        wordViewModel.wordSelection.observe(viewLifecycleOwner, ErrorObserverCallback({
            if (it.selected) {
                val word = it.word
                // Words marked easy leave the list. The count and the empty page are refreshed
                // either way.
                if (word.easy == 1) {
                    removeWord(word)
                }
                updateCountText()
                updateEmptyState()
            } else {
                showFragmentToast(it.meaning)
            }
        }, 4))

        wordViewModel.wordSaveResult.observe(viewLifecycleOwner, FunctionObserver({
            if (it.success) {
                val word = it.wordReview.word
                if (word.easy == 1) {
                    removeWord(word)
                    updateCountText()
                    updateEmptyState()
                }
            }
        }, 7))

        DictWordDetailObserver.createVoiceObserver(viewLifecycleOwner, voiceDownloadViewModel, voicePlayer)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Lets the player follow this fragment's lifecycle.
        lifecycle.addObserver(voicePlayer)
        // Retrying from the load pages requests the current page again.
        loadsir = binding.layoutContent.loadSirOf { loadMore() }
        // the empty page tells which list is empty (its tips text, as the other empty pages set it)
        loadsir.setCallBack(EmptyCallback::class.java, MultiEventListener(this, 23))
        binding.recycler.apply {
            setupRecycler(LinearLayoutManager(this@BaseWordTodayListFragment.context), this@BaseWordTodayListFragment.adapter)
            // Converts 1 dp to whole pixels with rounding. For example, a density of 2.75 gives
            // 3.25, which becomes 3.
            addItemDecoration(SpaceItemDecoration((1f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), true))
            setEmptyView("暂时没有数据") { loadMore() }
            this@BaseWordTodayListFragment.adapter.apply {
                addChildClickViewIds(
                    R.id.tv_inter,
                    R.id.tv_show_inter,
                    R.id.tv_easy,
                    R.id.ll_word,
                    R.id.iv_collect,
                    R.id.iv_sound,
                )
                // Taps on the listed child views go to WordTodayClickListener.
                setOnItemChildClickListener(WordTodayClickListener(this@BaseWordTodayListFragment, this))
            }
        }
    }

    override fun initListener() {
        loadsir.showLoading()
        // With no source words, no request is made. updateEmptyState then chooses the page from
        // wordList.
        if (dataWordList.isEmpty()) {
            updateEmptyState()
            return
        }
        updateCountText()
        loadMore()
    }

    fun loadMore() {
        viewModel.loadWordDetails(type, dataWordList, page)
    }

    /**
     * Removes the first adapter row with the same objectId and, if one was found, requests another
     * page to refill the list. The word is then dropped from wordList even if it was never loaded.
     */
    private fun removeWord(word: Word) {
        var removeIndex = -1
        for (index in adapter.data.indices) {
            if (adapter.data[index].objectId == word.objectId) {
                removeIndex = index
                adapter.removeAt(index)
                break
            }
        }
        if (removeIndex >= 0) {
            loadMore()
        }
        for (index in wordList.indices) {
            if (wordList[index].objectId == word.objectId) {
                wordList.removeAt(index)
                updateCountText()
                return
            }
        }
    }

    private fun updateEmptyState() {
        if (wordList.isEmpty()) {
            loadsir.showEmpty()
        } else {
            loadsir.showSuccess()
        }
    }

    private fun updateCountText() {
        val wordCount = wordList.size
        // Left blank when there are no words; otherwise shows the label with the count.
        binding.textNum.text = if (wordCount <= 0) {
            ""
        } else {
            "单词数：$wordCount"
        }
    }

    companion object {
        /**
         * Matches on the attached dictionary word's objectId and skips rows without one. Only the
         * first match is changed and redrawn.
         */
        private fun BaseWordTodayListFragment.updateCollectState(objectId: String, collect: Boolean) {
            for (index in adapter.data.indices) {
                val dWord = adapter.data[index].dWord
                if (dWord != null && dWord.objectId == objectId) {
                    dWord.collect = collect
                    adapter.notifyItemChanged(index)
                    break
                }
            }
        }
    }
}
