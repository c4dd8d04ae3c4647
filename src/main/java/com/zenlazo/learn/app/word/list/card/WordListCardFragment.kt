/*
 * Shows one list of words as swipeable cards, with a position counter and per-card detail loading.
 * initView reads the type and position arguments and wires the pager. Each card the pager shows
 * may auto-play its voice and request fresh details. initListener picks the list for the type from
 * the shared word view model and fills the pager. createObserver applies sync, note and bookmark
 * results to the matching Word in wordList and rebinds the cards. wordList is lateinit and set
 * only in initListener, so every callback that reads it relies on that step having found a
 * non-empty list.
 */
package com.zenlazo.learn.app.word.list.card

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import app.ui2.setDebouncedClickListener
import com.zenlazo.learn.app.common.ext.bindCardPager
import com.zenlazo.learn.app.common.ext.setNavigationClick as setNavigateUpClick
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoiceLoader
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.dict.detail.DictWordDetailObserver
import com.zenlazo.learn.app.dict.detail.DictWordDetailViewModel
import com.zenlazo.learn.app.dict.setting.DictSettingSheet
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.card.WordCardAdapter
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.utils.checkAndLoadWordDetailNoAction
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentWordCardBinding
import binder.DictWordDetailBinder
import dict.isVoiceAutoPlay

class WordListCardFragment: BaseLoadingFragment<BaseViewModel, FragmentWordCardBinding>() {

    /**
     * Scoped to the activity, so lists prepared by other screens are visible here. The two models
     * below belong to this fragment alone.
     */
    private val wordViewModel by activityViewModels<WordViewModel>()
    private val dictWordDetailViewModel by viewModels<DictWordDetailViewModel>()
    private val voiceDownloadViewModel by viewModels<VoiceDownloadViewModel>()
    /**
     * Built on first use; it is registered as a lifecycle observer in initView.
     */
    private val voicePlayer by lazy { VoicePlayer() }

    //界面接收的参数
    private var transferType = 14
    /**
     * Zero-based index of the card to open on. The counter shows it as position + 1.
     */
    private var position = 0

    private lateinit var wordList: List<Word>
    private lateinit var cardAdapter: WordCardAdapter

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        appViewModel.syncEvent.observe(viewLifecycleOwner) {
            val currentPosition = binding.viewPager.currentItem
            val word = wordList[currentPosition]
            // Flips the sync flag only while the cards rebind, then restores it, so the stored
            // word ends up unchanged.
            word.sync = !word.sync
            //刷新
            cardAdapter.notifyDataSetChanged()
            word.sync = !word.sync
        }

        DictWordDetailObserver.createObserver(
            viewLifecycleOwner,
            dictWordDetailViewModel,
            voiceDownloadViewModel,
            voicePlayer,
            { wordNote ->
                for (word in wordList) {
                    // Only the first word with this id gets the note, and only if it has a dWord.
                    if (word.wordId == wordNote.id) {
                        word.dWord?.note = wordNote.note
                        break
                    }
                }
                cardAdapter.notifyDataSetChanged()
            },
            { collectResult ->
                for (word in wordList) {
                    if (word.wordId == collectResult.bookmarkObjectId) {
                        val dWord = word.dWord
                        // Besides the wordId match, the bookmark must also match the dWord's own
                        // objectId before collect changes.
                        if (dWord != null && dWord.objectId == collectResult.bookmarkObjectId) {
                            dWord.collect = collectResult.bookmarked
                        }
                        break
                    }
                }
                cardAdapter.notifyDataSetChanged()
            },
            {
                // Rebinds every card without touching the data.
                cardAdapter.notifyDataSetChanged()
            }
        )
    }

    override fun initView(bundle: Bundle?) {

        lifecycle.addObserver(voicePlayer)

        //界面传过来的数据
        arguments?.let {
            // A missing argument, or no arguments at all, keeps the defaults 14 and 0.
            transferType = it.getInt("bundle_key_type", 14)
            position = it.getInt("bundle_key_position", 0)
        }

        binding.toolbar.setNavigateUpClick {
            findNavController().navigateUp()
        }
        //设置
        binding.imageSetting.setDebouncedClickListener {
            DictSettingSheet(requireContext()).show()
        }

        cardAdapter = WordCardAdapter(
            DictWordDetailBinder.createHost(
                fragment = this,
                voiceDownloadViewModel = voiceDownloadViewModel,
                voicePlayer = voicePlayer,
                dictWordDetailViewModel = dictWordDetailViewModel,
            ),
        )
        // showAction runs for each card that comes into view and uses its index into wordList. The
        // other two callbacks only refresh the counter.
        binding.viewPager.bindCardPager(
            adapter = cardAdapter,
            showAction = { showPosition ->
                LogUtil.log("showAction $showPosition")
                val word = wordList[showPosition]
                val dWord = word.dWord
                if (dWord != null){

                    //自动播放
                    if (dWord.isVoiceAutoPlay()){
                        VoiceLoader.playWord(
                            voicePlayer,
                            dWord.objectId,
                            dWord.sound,
                            voiceDownloadViewModel,
                        )
                    }

                    LogUtil.log("开始请求更新${dWord.word}")
                    // Requests the details again each time the card is shown, keyed by word, kana
                    // and objectId.
                    dictWordDetailViewModel.searchWord(dWord.word, dWord.kana, dWord.objectId)
                }
                checkAndLoadWordDetailNoAction(this, wordViewModel, wordList, showPosition)
            },
            previousAction = { previousPosition ->
                LogUtil.log("previousAction $previousPosition")
                updateProgress(previousPosition + 1)
            },
            nextAction = { nextPosition ->
                LogUtil.log("nextAction $nextPosition")
                updateProgress(nextPosition + 1)
            },
        )
    }

    override fun initListener() {
        // With no value in wordTuples, control falls through to navigateUp at the end.
        wordViewModel.wordTuples.value?.let {
            LogUtil.log("transferType = $transferType")
            // Types 1 and 15 to 20 pick a list. 14 and any other value use the learned list.
            val keepList = when (transferType) {
                // the memory cards' batch (wordCardFragment)
                1 -> {
                    it.memoryCardReviewList
                }
                15 -> {
                    it.notLearnList
                }
                16 -> {
                    it.easyList
                }
                17 -> {
                    it.errorList
                }
                18 -> {
                    it.calendarWordList
                }

                19 -> {
                    it.todayReciteList
                }
                20 -> {
                    it.todayReviewList
                }
                else -> {
                    it.learnedList
                }
            }

            // A null or empty list leaves the screen before wordList is assigned.
            if (keepList.isNullOrEmpty()) {
                findNavController().navigateUp()
                return
            }
            wordList = keepList
            //开始设置
            val viewPager = binding.viewPager
            // Deferred to the view's message queue. The jump posted below runs after it, because
            // posts on the same view run in order.
            viewPager.post {
                viewPager.refreshData(keepList)
            }
            //设置当前的位置
            if (position in 0.until(wordList.size)) {
                binding.viewPager.post {
                    //设置当前的位置
                    binding.viewPager.setCurrentItem(position, false)
                }
            }
            updateProgress(position + 1)
            return
        }
        findNavController().navigateUp()
    }

    private fun updateProgress(position: Int) {
        val size = wordList.size
        // Formats the counter as current/total, for example 3/12 when on the third of twelve
        // words.
        binding.textReviewNum.text = "$position/$size"
    }
}
