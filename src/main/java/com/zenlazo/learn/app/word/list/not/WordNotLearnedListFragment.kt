/*
 * Shows the parent home data's not-learned words as a paged recycler list and keeps the list in
 * step with collect, known-word, review and display-setting events. afterViewCreated takes the
 * list from the activity-scoped wordViewModel. initListener then either shows the empty state or
 * requests the first page, and each type 15 page result is appended to the adapter. Removing a
 * word drops it from both the adapter and the shared list, then refreshes the count label and the
 * LoadSir state. Item child clicks go to WordNotLearnedClickListener, which receives this fragment
 * and the adapter.
 */
package com.zenlazo.learn.app.word.list.not

import app.ui.listener.DispatchingListener
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.navToWordListCard
import com.zenlazo.learn.app.common.ext.navWordDetail
import com.zenlazo.learn.app.common.ext.setEmptyView
import com.zenlazo.learn.app.common.ext.setupRecycler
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
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.detail.loadWordDetailList
import com.zenlazo.learn.app.word.list.learned.WordLearnedListAdapter
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.sp as sharedPref
import com.zenlazo.learn.databinding.FragmentWordLearnedListBinding
import com.kingja.loadsir.core.LoadService
import util.AppContextHolder as DisplayUtil
import wordlist.WordListConfig

/**
 * The base-class viewModel loads the paged word details, while wordViewModel, shared with the
 * activity, supplies the home data and the navigation, select and review events.
 */
class WordNotLearnedListFragment : BaseLoadingFragment<WordViewModel, FragmentWordLearnedListBinding>() {

    val wordViewModel: WordViewModel by activityViewModels()
    val dictWordDetailViewModel: DictWordDetailViewModel by viewModels()
    val voiceDownloadViewModel: VoiceDownloadViewModel by viewModels()
    
    /**
     * Created in initView; initListener and the observers use it, so initView must run before
     * them.
     */
    lateinit var loadsir: LoadService<Any>
    /**
     * Refers to homeData's notLearnList itself, not a copy, so removals here change the parent's
     * list too; its size drives the count label and the empty state.
     */
    lateinit var wordList: MutableList<Word>
    /**
     * A copy taken once from wordList that paging reads from; removeWord does not shorten it.
     */
    lateinit var dataWordList: ArrayList<Word>
    /**
     * Counts pages received so far; zero means no page has arrived yet, which selects the
     * full-screen error view on failure.
     */
    var pageIndex = 0
    /**
     * Passed to card navigation; this class only reads it.
     */
    var wordPosition = 0
    
    /**
     * Read once at construction from the shared preferences with these defaults, then replaced by
     * config-change events.
     */
    var displayConfig = WordListConfig(
        sharedPref("shared_file_config_all").getBoolean("key_word_list_word", true),
        sharedPref("shared_file_config_all").getBoolean("key_word_list_kanji_mark", true),
        sharedPref("shared_file_config_all").getBoolean("key_word_list_show_inter", false),
        sharedPref("shared_file_config_all").getBoolean("key_word_list_show_collect", true),
        sharedPref("shared_file_config_all").getBoolean("key_word_list_show_easy", true)
    )
    
    // Delegate
    val voicePlayer: VoicePlayer by lazy { VoicePlayer() }
    /**
     * Starts empty and copies displayConfig when first created; later config events assign it
     * again.
     */
    val listAdapter: WordLearnedListAdapter by lazy {
        WordLearnedListAdapter(arrayListOf(), R.layout.item_list_word_learned_and_not).apply {
            displayConfig = this@WordNotLearnedListFragment.displayConfig
        }
    }

    // --- Lifecycle ---

    override fun createObserver() {
        setupEventObservers()
        setupDataObserver()
        setupActionObservers()
    }

    override fun afterViewCreated() {
        // Get data from parent view model
        val data = wordViewModel.homeData.value
        if (data != null) {
            wordList = data.notLearnList
            dataWordList = ArrayList(wordList)
        } else {
            findNavController().navigateUp()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        lifecycle.addObserver(voicePlayer)
        loadsir = binding.layoutContent.bindLoadSir { loadWordList() }
        loadsir.setCallBack(EmptyCallback::class.java) { _, _ -> }
        setupRecycler()
    }

    override fun initListener() {
        loadsir.showLoading()
        // With no words there is nothing to page, so loading is skipped and the empty state is
        // shown directly.
        if (dataWordList.isEmpty()) {
            updateLoadState()
        } else {
            updateWordCount()
            loadWordList()
        }
    }

    // --- Setup ---

    fun setupEventObservers() {
        // Config Changes
        appViewModel.wordListConfigChange.observe(viewLifecycleOwner) { config ->
            if (config.showInter != displayConfig.showInter) {
                // Each item carries its own showInter flag, which is only overwritten when this
                // setting changes, so items keep their flag when only other settings change.
                listAdapter.data.forEach { it.showInter = config.showInter }
            }
            displayConfig = config
            listAdapter.displayConfig = config
            listAdapter.notifyDataSetChanged()
        }

        // Collect Changes
        appViewModel.dictCollectChange.observe(viewLifecycleOwner) {
            updateCollectState(it.id, it.flag)
        }
    }

    fun setupDataObserver() {
        // Only results of type 15 are handled. A failure before any page has arrived replaces the
        // content with the error view, while a later failure marks load-more as failed in the
        // recycler.
        viewModel.wordDetailListState.observe(viewLifecycleOwner) { lifecycleState ->
            parseState(lifecycleState, { result ->
                if (result.type == 15) {
                    // Example with 45 words: after the first page 1*20 < 45, so more pages remain;
                    // after the third page 60 < 45 is false, so loading more stops.
                    pageIndex++
                    val hasMore = pageIndex * 20 < dataWordList.size
                    val list = result.wordDetails
                    // The first argument is true only when this page and the adapter are both
                    // empty.
                    binding.recycler.loadMoreFinish(
                        list.isEmpty() && listAdapter.data.isEmpty(),
                        hasMore
                    )
                    // New items take the current global showInter before they are shown.
                    list.forEach { it.showInter = displayConfig.showInter }
                    listAdapter.addData(list)
                    updateLoadState()
                }
            }, { error ->
                if (pageIndex == 0) loadsir.showError(error.errorMsg)
                else binding.recycler.loadMoreError(0, error.errorMsg)
            })
        }
    }

    fun setupActionObservers() {
        // Navigate to the word cards
        wordViewModel.wordDetailListState.observe(viewLifecycleOwner) { lifecycleState ->
            parseState(lifecycleState, { result ->
                if (result.type == 15) {
                    // Reacts to the shared view model's detail state, not the base viewModel's,
                    // and opens the card view at wordPosition.
                    navToWordListCard(15, wordPosition)
                }
            })
        }

        // Collect (Detail)
        dictWordDetailViewModel.wordCollectState.observe(viewLifecycleOwner) { state ->
            if (state.success) updateCollectState(state.objectId, state.collect)
            else showFragmentToast(state.message)
        }

        // Select (Known)
        wordViewModel.selectWordState.observe(viewLifecycleOwner) { state ->
            if (state.selected) {
                // Only words now marked easy as 1 leave this list, but the count and load state
                // are refreshed either way.
                if (state.word.easy == 1) {
                    removeWord(state.word)
                }
                updateWordCount()
                updateLoadState()
            } else {
                showFragmentToast(state.meaning)
            }
        }

        // Review result
        wordViewModel.wordReviewState.observe(viewLifecycleOwner) { state ->
            if (state.success) {
                // A failed review, or a reviewed word not marked easy as 1, leaves the list
                // unchanged.
                val word = state.wordReview.word
                if (word.easy == 1) {
                    removeWord(word)
                    updateWordCount()
                    updateLoadState()
                }
            }
        }

        // Voice download and playback are wired through the helper, using this fragment's
        // lifecycle-bound player.
        DictWordDetailObserver.observeVoice(viewLifecycleOwner, voiceDownloadViewModel, voicePlayer)
    }

    fun setupRecycler() {
        val recycler = binding.recycler
        recycler.setupRecycler(LinearLayoutManager(context), listAdapter)
        // Converts 1 dp to pixels with rounding; for example, density 2.75 gives 3.25, which
        // becomes 3 px.
        recycler.addItemDecoration(
            SpaceItemDecoration((1.0f * DisplayUtil.getDisplayMetrics().density + 0.5f).toInt(), true)
        )
        recycler.setEmptyView("暂时没有数据", DispatchingListener(this@WordNotLearnedListFragment, 25))

        // Only clicks on these child views reach WordNotLearnedClickListener.
        listAdapter.addChildClickViewIds(R.id.iv_sound, R.id.iv_collect, R.id.tv_show_inter, R.id.tv_inter, R.id.ll_word, R.id.tv_easy)
        listAdapter.setOnItemChildClickListener(WordNotLearnedClickListener(this, listAdapter))
    }

    // --- Business Logic ---

    fun loadWordList() {
        // Requests the page at pageIndex from dataWordList; the result arrives through the
        // wordDetailListState observer in setupDataObserver.
        viewModel.loadWordDetailList(15, dataWordList, pageIndex)
    }

    /**
     * 统一更新收藏状态
     */
    fun updateCollectState(docId: String, newState: Boolean) {
        // Skips items without a dWord and updates only the first match; the return leaves
        // updateCollectState from inside the inline lambda.
        listAdapter.data.forEachIndexed { index, word ->
            if (word.dWord != null && word.dWord?.objectId == docId) {
                word.dWord?.collect = newState
                listAdapter.notifyItemChanged(index)
                return
            }
        }
    }

    /**
     * Searches both lists by objectId separately, because the adapter holds only the loaded pages
     * while wordList holds every word.
     */
    fun removeWord(word: Word) {
        val itemIndex = listAdapter.data.indexOfFirst { 
            it.objectId == word.objectId
        }
        if (itemIndex >= 0) {
            listAdapter.removeAt(itemIndex)
            // After an adapter removal, another page load is requested at the current pageIndex.
            loadWordList()
        }

        val wordIndex = wordList.indexOfFirst { 
            it.objectId == word.objectId
        }
        if (wordIndex >= 0) {
            wordList.removeAt(wordIndex)
            updateWordCount()
        }
    }
    
    /**
     * Uses wordList, the full list, rather than the adapter's loaded items.
     */
    fun updateLoadState() {
        if (wordList.isEmpty()) loadsir.showEmpty()
        else loadsir.showSuccess()
    }
    
    fun updateWordCount() {
        val count = wordList.size
        // A count of zero clears the label instead of showing zero.
        if (count > 0) binding.textNum.text = "单词数：$count"
        else binding.textNum.text = ""
    }
}
