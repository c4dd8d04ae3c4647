/*
 * Shows the easy words held in the activity-shared WordViewModel's wordTuple, fetching their
 * details 20 at a time through this screen's own view model under list type 16 and appending each
 * page to an EasyWordAdapter. initData snapshots the word list, initView wires the LoadSir page,
 * recycler and child clicks, and initListener shows loading and asks for the first page. Only
 * type-16 results are taken: success advances pageIndex and sets whether more pages remain, and
 * failure shows a full error page on the first page or a load-more error later. Observers keep
 * loaded items in step with the list config, collect changes and voice playback.
 */
package com.zenlazo.learn.app.word.list.easy

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.navToWordListCard
import com.zenlazo.learn.app.common.ext.setEmptyView
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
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
import wordlist.WordListConfig

/** 简单单词: the plan's words marked easy, 20 a page (list type 16). */
class WordEasyListFragment : BaseLoadingFragment<WordViewModel, FragmentWordLearnedListBinding>() {

    /**
     * Shared with the activity: it supplies the easy words and, when its type-16 detail result
     * arrives, sends this screen to the card view.
     */
    val wordViewModel: WordViewModel by activityViewModels()
    /**
     * Held as the Lazy itself, so every use goes through .value.
     */
    val dictDetailViewModel = viewModels<DictWordDetailViewModel>()
    val voiceDownloadViewModel = viewModels<VoiceDownloadViewModel>()
    /**
     * Added as a lifecycle observer in initView and handed to the voice observer, so both use the
     * same player.
     */
    val voicePlayer = lazy { VoicePlayer() }

    lateinit var loadsir: LoadService<Any>
    /**
     * The tuple's own easyList; only its emptiness and size are read here, for the empty page and
     * the word count.
     */
    lateinit var wordList: MutableList<Word>
    /**
     * A copy that paging reads from, so later changes to the shared easyList do not shift which
     * words a page asks for.
     */
    lateinit var dataWordList: ArrayList<Word>
    /**
     * Pages loaded so far; 0 means nothing has arrived yet, which makes a failure show the full
     * error page instead of a load-more error.
     */
    var pageIndex = 0
    /**
     * Passed to the card screen as its start position when the shared view model's type-16 detail
     * result arrives.
     */
    var clickedPosition = 0

    /**
     * Each flag is read from the shared preference file, with the default given when no value has
     * been saved; wordListConfigEvent replaces the whole config later.
     */
    var config = WordListConfig(
        showWord = sharedPref("shared_file_config_all").getBoolean("key_word_list_word", true),
        showKanjiMark = sharedPref("shared_file_config_all").getBoolean("key_word_list_kanji_mark", true),
        showInter = sharedPref("shared_file_config_all").getBoolean("key_word_list_show_inter", false),
        showCollect = sharedPref("shared_file_config_all").getBoolean("key_word_list_show_collect", true),
        showEasy = sharedPref("shared_file_config_all").getBoolean("key_word_list_show_easy", true),
    )

    /**
     * Starts empty and takes the config when first created; pages are appended to it as they
     * arrive.
     */
    val listAdapter by lazy { EasyWordAdapter(arrayListOf(), R.layout.item_word_easy_card).also { it.config = config } }

    override fun initData(savedInstanceState: Bundle?) {
        val tuple = wordViewModel.wordTuple.value
        // Without the shared tuple there are no words to page through, so the screen leaves.
        if (tuple == null) {
            findNavController().navigateUp()
            return
        }
        wordList = tuple.easyList
        dataWordList = ArrayList(wordList)
    }

    override fun initView(savedInstanceState: Bundle?) {
        lifecycle.addObserver(voicePlayer.value)
        // LoadSir's retry asks again for the current page.
        loadsir = binding.layoutContent.bindLoadSir { loadMore() }
        loadsir.setCallBack(EmptyCallback::class.java) { _, _ -> }
        binding.recycler.setupRecycler(LinearLayoutManager(context), listAdapter)
        binding.recycler.setEmptyView("暂时没有数据") { loadMore() }
        listAdapter.addChildClickViewIds(R.id.iv_collect, R.id.iv_pronounce, R.id.tv_inter, R.id.v_show_inter,
            R.id.v_word_container, R.id.v_play_voice)
        listAdapter.setOnItemChildClickListener(EasyWordClickListener(this, listAdapter))
    }

    override fun createObserver() {
        // Only a change of showInter resets the per-word flag, so words toggled one by one keep
        // their state when other options change; the whole list is then redrawn with the new
        // config.
        appViewModel.wordListConfigEvent.observe(viewLifecycleOwner) {
            if (it.showInter != config.showInter) listAdapter.data.forEach { word -> word.showInter = it.showInter }
            config = it
            listAdapter.config = it
            listAdapter.notifyDataSetChanged()
        }
        viewModel.wordDetailResult.observe(viewLifecycleOwner) { state ->
            parseState(state, {
                // The result can carry other list types; only type 16 belongs to this screen.
                if (it.type == 16) {
                    pageIndex++
                    binding.recycler.loadMoreFinish(it.wordDetails.isEmpty() && listAdapter.data.isEmpty(), pageIndex * 20 < dataWordList.size)
                    // New items start with the current meaning setting.
                    it.wordDetails.forEach { word -> word.showInter = config.showInter }
                    listAdapter.addData(it.wordDetails)
                    updateLoadState()
                }
            }, {
                // pageIndex is still 0 only if no page has ever succeeded.
                if (pageIndex == 0) loadsir.showError(it.errorMsg) else binding.recycler.loadMoreError(0, it.errorMsg)
            })
        }
        wordViewModel.wordDetailResult.observe(viewLifecycleOwner) { state ->
            parseState(state, { if (it.type == 16) navToWordListCard(16, clickedPosition) })
        }
        dictDetailViewModel.value.wordCollectState.observe(viewLifecycleOwner) {
            // A successful collect toggle updates the matching item; otherwise its message is
            // shown.
            if (it.success) updateCollectState(it.objectId, it.collect) else showFragmentToast(it.message)
        }
        DictWordDetailObserver.createVoiceObserver(viewLifecycleOwner, voiceDownloadViewModel.value, voicePlayer.value)
    }

    override fun initListener() {
        loadsir.showLoading()
        // With no words there is nothing to request, so the empty page is shown right away.
        if (dataWordList.isEmpty()) {
            updateLoadState()
            return
        }
        binding.textNum.text = "单词数：${wordList.size}"
        loadMore()
    }

    fun loadMore() {
        // pageIndex grows only on success, so a retry after an error asks for the same page again.
        viewModel.loadWordDetailPage(16, dataWordList, pageIndex)
    }

    private fun updateLoadState() {
        // Decided by the word list, not by loaded items, so a list with words shows its content
        // page even while details are still arriving.
        if (wordList.isEmpty()) loadsir.showEmpty() else loadsir.showSuccess()
    }

    private fun updateCollectState(objectId: String, collect: Boolean) {
        // The first item whose dictionary entry has this id; if there is none, nothing changes.
        val index = listAdapter.data.indexOfFirst { it.dWord?.objectId == objectId }
        if (index >= 0) {
            listAdapter.data[index].dWord!!.collect = collect
            listAdapter.notifyItemChanged(index)
        }
    }
}
