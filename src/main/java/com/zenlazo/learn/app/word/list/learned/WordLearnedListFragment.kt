/*
 * Shows the learned words from the shared word tuple as a paged list, loading detail pages of type
 * 14 through this fragment's view model from a copied source list. initData must find a tuple in
 * the activity-scoped WordViewModel, or the fragment leaves the screen. initView then wires the
 * load-status layout and the adapter, and initListener requests the first page. Observers keep the
 * shared learned list, the adapter rows, the word count and the empty state in step when words are
 * marked easy or restored, evaluated or collected, or when the list display settings change.
 */
package com.zenlazo.learn.app.word.list.learned

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.initFooter
import com.zenlazo.learn.app.common.ext.bindLoadSir as loadServiceInit
import com.zenlazo.learn.app.common.ext.navToWordListCard
import com.zenlazo.learn.app.common.ext.setupRecycler as setup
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
import com.zenlazo.learn.app.word.detail.loadWordDetailPage
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.sp as sharedPref
import com.zenlazo.learn.databinding.FragmentWordLearnedListBinding
import com.kingja.loadsir.core.LoadService
import wordlist.WordListConfig
import util.AppContextHolder as DensityUtil

class WordLearnedListFragment: BaseLoadingFragment<WordViewModel, FragmentWordLearnedListBinding>() {

    /**
     * Activity-scoped, so its word tuple and results are shared with other fragments of the same
     * activity.
     */
    val wordViewModel: WordViewModel by activityViewModels()

    val dictDetailViewModel: DictWordDetailViewModel by viewModels()
    val voiceDownloadViewModel: VoiceDownloadViewModel by viewModels()
    /**
     * Created on first use; initView registers it as a lifecycle observer.
     */
    val voicePlayer by lazy { VoicePlayer() }

    private lateinit var loadsir: LoadService<Any>

    /**
     * 单词集合数据源
     */
    lateinit var wordList: MutableList<Word>

    /**
     * Snapshot of wordList that every page request reads; removeWord never shrinks it, so its size
     * alone decides whether more pages exist.
     */
    private lateinit var dataWordList: ArrayList<Word>

    /**
     * Number of pages received so far; 0 means nothing is loaded yet, which routes errors to the
     * full-screen status instead of the footer.
     */
    private var pageIndex = 0

    /**
     * Sent with type 14 when opening the card view; this class never assigns it.
     */
    var listId = 0

    /**
     * Starting display settings come from stored preferences with these defaults;
     * wordListConfigEvent replaces them later.
     */
    private var filterConfig: WordListConfig = WordListConfig(showWord = sharedPref("shared_file_config_all").getBoolean("key_word_list_word", true),
        showKanjiMark = sharedPref("shared_file_config_all").getBoolean("key_word_list_kanji_mark", true),
        showInter = sharedPref("shared_file_config_all").getBoolean("key_word_list_show_inter", false),
        showCollect = sharedPref("shared_file_config_all").getBoolean("key_word_list_show_collect", true),
        showEasy = sharedPref("shared_file_config_all").getBoolean("key_word_list_show_easy", true))

    /**
     * 所有会话相关的事件监听、数据监听 写在这里面
     */
    override fun createObserver() {
        // 单词设置监听
        appViewModel.wordListConfigEvent.observe(viewLifecycleOwner) {
            // Loaded items' own showInter flags are reset only when the global value changes;
            // other setting changes leave them as they are.
            if (it.showInter != filterConfig.showInter) {
                listAdapter.data.forEach { word -> word.showInter = it.showInter }
            }
            filterConfig = it
            listAdapter.filterConfig = filterConfig
            // A full refresh is used because any setting can alter every row.
            listAdapter.notifyDataSetChanged()
        }

        // 加载单词列表结果
        viewModel.wordDetailResult.observe(viewLifecycleOwner) {
            // Only type 14 batches belong to this list; others are ignored.
            parseState(it, { wordDetailBatch ->
                if (wordDetailBatch.type == 14) {
                    pageIndex++
                    // 每页 20 个，判断是否还有下一页
                    val hasMore = pageIndex * 20 < dataWordList.size
                    // The first argument is true only when this batch is empty and no rows are
                    // loaded yet.
                    binding.recycler.loadMoreFinish(wordDetailBatch.wordDetails.isEmpty() && listAdapter.data.isEmpty(), hasMore)
                    // The flag is set before adding, so new rows render with the current setting.
                    wordDetailBatch.wordDetails.forEach { wordDetail -> wordDetail.showInter = filterConfig.showInter }
                    listAdapter.addData(wordDetailBatch.wordDetails)
                    updateLoadState()
                }
            }, { errorMsg ->
                if (pageIndex == 0) {
                    loadsir.showError(errorMsg.errorMsg)
                } else {
                    binding.recycler.loadMoreError(0, errorMsg.errorMsg)
                }
            })
        }
        // 加载单词卡片
        wordViewModel.wordDetailResult.observe(viewLifecycleOwner) {
            parseState(it, { wordDetailBatch ->
                if (wordDetailBatch.type == 14) {
                    // A type 14 batch from the shared view model opens the card view for this
                    // list.
                    navToWordListCard(14, listId)
                }
            })
        }
        // 收藏单词
        dictDetailViewModel.wordCollectState.observe(viewLifecycleOwner) {
            if (it.success) {
                this@WordLearnedListFragment.updateCollectState(it.objectId, it.collect)
            } else {
                this@WordLearnedListFragment.showFragmentToast(it.errorMsg)
            }
        }
        // Collect changes made elsewhere in the app update the matching row the same way.
        appViewModel.wordCollectEvent.observe(viewLifecycleOwner) {
            this@WordLearnedListFragment.updateCollectState(it.objectId, it.collect)
        }
        // 移除单词
        wordViewModel.easyResult.observe(viewLifecycleOwner) {
            if (it.selected) {
                val wordReview = it.word
                // 单词已移除，直接删除
                if (wordReview.easy == 1) {
                    removeWord(wordReview)
                } else {
                    // 按序号找到插入位置
                    var index = 0
                    // The insertion index is the number of loaded rows with a smaller no; with
                    // rows numbered 3, 7, 9, a restored no 8 goes to index 2.
                    for (i in 0 until listAdapter.data.size) {
                        val wordDetail = listAdapter.data[i]
                        if (wordReview.no > wordDetail.no) index++
                    }
                    listAdapter.addData(index, wordReview)
                    // The same index is used for the shared list.
                    wordList.add(index, wordReview)
                }
                updateWordCount()
                updateLoadState()
            } else {
                // 单词移除失败、直接提示
                this@WordLearnedListFragment.showFragmentToast(it.meaning)
            }
        }
        // 对单词进行评估
        wordViewModel.evaluateResult.observe(viewLifecycleOwner) {
            // Only evaluations that leave the word marked easy change this list.
            if (it.success) {
                val wordReview = it.wordReview.word
                // 单词已移除，直接删除
                if (wordReview.easy == 1) {
                    removeWord(wordReview)
                    updateWordCount()
                    updateLoadState()
                }
            }
        }

        // 单词发音相关监听
        DictWordDetailObserver.createVoiceObserver(viewLifecycleOwner, voiceDownloadViewModel, voicePlayer)
    }

    override fun initData(savedInstanceState: Bundle?) {
        val wordTuple = wordViewModel.wordTuple.value
        if (wordTuple != null) {
            wordList = wordTuple.learnedList
            val list = ArrayList<Word>()
            list.addAll(wordList)
            dataWordList = list
            return
        }
        // Without a tuple the lists are never set, so the fragment leaves the screen.
        findNavController().navigateUp()
    }

    override fun initView(savedInstanceState: Bundle?) {
        lifecycle.addObserver(voicePlayer)

        // Retrying from the status layout requests the page at the current pageIndex.
        loadsir = binding.layoutContent.loadServiceInit {
            loadWordPage()
        }
        // The empty view gets a handler that does nothing, so tapping it does not reload.
        loadsir.setCallBack(EmptyCallback::class.java) { _, _ -> }
        binding.recycler.apply {
            setup(LinearLayoutManager(this@WordLearnedListFragment.context), listAdapter)
            // Gap of 1 dp rounded to pixels: a density of 3.0 gives 3.5, which truncates to 3 px.
            addItemDecoration(SpaceItemDecoration((1.0f * DensityUtil.getDisplayMetrics().density + 0.5f).toInt(), true))
            initFooter("暂时没有数据") {
                loadWordPage()
            }
            // Only these child views are delivered to WordLearnedClickListener.
            listAdapter.addChildClickViewIds(R.id.iv_sound, R.id.iv_collect, R.id.tv_show_inter, R.id.tv_inter, R.id.ll_word, R.id.tv_easy)
            listAdapter.setOnItemChildClickListener(WordLearnedClickListener(this@WordLearnedListFragment, listAdapter))
        }
    }

    override fun initListener() {
        // Loading is shown first; an empty source skips the request and goes straight to the empty
        // state.
        loadsir.showLoading()
        if (dataWordList.isEmpty()) {
            updateLoadState()
        } else {
            updateWordCount()
            loadWordPage()
        }
    }

    /**
     * Built lazily on first access in initView with the current filterConfig; it starts empty and
     * grows only through addData.
     */
    val listAdapter: WordLearnedListAdapter by lazy { WordLearnedListAdapter(arrayListOf(), R.layout.item_list_word_learned_and_not).apply { filterConfig = this@WordLearnedListFragment.filterConfig } }

    fun loadWordPage() {
        // Asks for the page at pageIndex from the snapshot; the result arrives through
        // wordDetailResult.
        viewModel.loadWordDetailPage(14, dataWordList, pageIndex)
    }

    /**
     * The count comes from the shared learned list, not from the loaded rows.
     */
    private fun updateWordCount() {
        if (wordList.size > 0) {
            binding.textNum.text = "单词数：${wordList.size}"
        } else {
            binding.textNum.text = ""
        }
    }

    /**
     * The empty page is chosen by the shared list's size, not by how many rows are loaded.
     */
    private fun updateLoadState() {
        if (wordList.size == 0) {
            loadsir.showEmpty()
        } else {
            loadsir.showSuccess()
        }
    }

    private fun removeWord(word: Word) {
        var index = -1
        for (i in 0 until listAdapter.data.size) {
            val wordDetail = listAdapter.data[i]
            if (wordDetail.objectId == word.objectId) {
                listAdapter.removeAt(i)
                index = i
                break
            }
        }

        // Removing a loaded row requests another page at the current pageIndex; a word that was
        // never loaded skips that request.
        if (index >= 0) {
            loadWordPage()
        }

        // Removes only the first entry in the shared list with the same objectId, then refreshes
        // the count.
        for (i in 0 until wordList.size) {
            val wordDb = wordList[i]
            if (wordDb.objectId == word.objectId) {
                wordList.removeAt(i)
                updateWordCount()
                break
            }
        }
    }

    companion object {

        /**
         * Rows are matched by their dWord's objectId, skipping rows without a dWord; only the
         * first match changes, and only that row is redrawn.
         */
        private fun WordLearnedListFragment.updateCollectState(objectId: String, collect: Boolean) {
            for (i in 0 until listAdapter.data.size) {
                val dWord = listAdapter.data[i].dWord
                if (dWord != null && dWord.objectId == objectId) {
                    dWord.collect = collect
                    listAdapter.notifyItemChanged(i)
                    break
                }
            }
        }
    }
}
