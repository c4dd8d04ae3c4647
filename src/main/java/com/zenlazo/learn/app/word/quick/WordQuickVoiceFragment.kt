/*
 * Steps through the quick voice review list one word at a time. renderView shows the word at
 * currentIndex with its tone, written form, meanings and the previous word, then stops audio and
 * asks VoiceLoader for its sound via voiceDownloadViewModel. Replies and playback changes arrive
 * through observers built in createObserver, each holding this fragment. showPlayState stops audio
 * and cancels playJob, while showPauseState renders the current word again, and the playing flag
 * and button label follow these two. Interval, repeat count and loop settings are read from the
 * shared config file at construction and saved when changed in the dialogs.
 */
package com.zenlazo.learn.app.word.quick

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.navToWordDetail
import com.zenlazo.learn.app.common.ext.setNavigationClick as setBackClickListener
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.dict.common.PartOfSpeechFormatter
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoiceLoader
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer2
import com.zenlazo.learn.app.kana.card.KanjiSwitchListener
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.common.StudyTimerViewModel
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.utils.WordListUtils
import com.zenlazo.learn.app.word.utils.checkAndLoadWordDetail
import com.zenlazo.learn.common.ext.put as saveIntPref
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentWordQuickVoiceBinding
import com.zenlazo.learn.databinding.ItemWordQuickVoiceInterBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import audio.AppGlobals.control as audioPlayer
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import app.ui2.setVisible

/**
 * Plays each word of the quick voice review list in turn. Observers registered with observeForever
 * in createObserver are removed with the view in onDestroyView.
 */
class WordQuickVoiceFragment : BaseLoadingFragment<StudyTimerViewModel, FragmentWordQuickVoiceBinding>() {

    /**
     * Set from quickVoiceReviewList in afterViewCreated. While it is null, renderView and the
     * click handlers do nothing.
     */
    var wordList: List<Word>? = null

    val wordViewModel by activityViewModels<WordViewModel>()

    /**
     * Position in wordList of the word on screen. renderView reads any value past the last index
     * as the end of the round.
     */
    var currentIndex = 0

    /**
     * These observers are not tied to a lifecycle. Each one must be removed in onDestroyView, or the
     * fragment stays referenced and keeps getting updates after its view is gone.
     */
    override fun createObserver() {
        // Each observer is kept in a field so onDestroyView can pass the same instance to
        // removeObserver.
        playBackStateObserver = BackStateObserver(this)
        // The !! throws if the shared audio control is null, so it must exist before the view is
        // created.
        audioPlayer!!.playbackState.observeForever(playBackStateObserver)

        quickReviewCorrectDataObserver = QuickReviewCorrectObserver(this)
        wordViewModel.quickReviewCorrectData.observeForever(quickReviewCorrectDataObserver)

        reviewAutoResetDataObserver = ReviewAutoResetObserver(this)
        wordViewModel.reviewAutoResetData.observeForever(reviewAutoResetDataObserver)

        wordVoiceDataObserver = WordVoiceObserver(this)
        voiceDownloadViewModel.wordVoiceLiveData.observeForever(wordVoiceDataObserver)

        loadedTransferDataObserver = LoadedTransferObserver(this)
        wordViewModel.loadedTransferData.observeForever(loadedTransferDataObserver)

        // This one is bound to viewLifecycleOwner, so it is removed automatically and is not in
        // onDestroyView.
        appViewModel.resumePlayEvent.observe(
            viewLifecycleOwner,
            Observer {
                // A resume event takes the same path as the action button: the label becomes 暂停
                // and the current word is rendered and its voice requested again.
                showPauseState()
            })
    }

    override fun afterViewCreated() {
        // Both checks leave the screen before anything is drawn. A missing tuple, or a null or
        // empty review list, means there is nothing to play.
        val resultTuple = wordViewModel.wordTupleData.value
        if (resultTuple == null) {
            findNavController().navigateUp()
            return
        }
        if (resultTuple.quickVoiceReviewList.isNullOrEmpty()) {
            findNavController().navigateUp()
            return
        }
        wordList = resultTuple.quickVoiceReviewList
        currentIndex = 0
        renderView()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setBackClickListener {
            findNavController().navigateUp()
        }

        binding.buttonAction.setDebouncedClickListener {
            // playing is true after showPlayState has stopped the audio, so a click in that state
            // resumes through showPauseState. Otherwise the click stops playback.
            if (playing) {
                showPauseState()
            } else {
                showPlayState()
            }
        }
        // Playback is stopped before leaving for the detail page. The index check keeps an
        // out-of-range currentIndex, as after the last word, from throwing.
        binding.layoutContent.setDebouncedClickListener {
            showPlayState()
            wordList?.let {
                if (currentIndex in it.indices) {
                    val dWord = it[currentIndex].dWord
                    dWord?.let {
                        navToWordDetail(it)
                    }
                }
            }
        }

        binding.switchLoop.isChecked = loopEnabled
        binding.switchLoop.setOnCheckedChangeListener(KanjiSwitchListener(binding.switchLoop, this, 3))

        binding.textLastWord.setDebouncedClickListener {
            // WordListUtils gets the list and currentIndex and calls back with a dWord. Playback
            // is stopped before the navigation.
            WordListUtils.withDWordAt(wordList, currentIndex) { dWord ->
                showPlayState()
                navToWordDetail(dWord)
            }
        }

        showTimeInterval(timeInterval)
        binding.textRepeatNum.text = "$repeatNum"

        context?.let { ctx ->
            binding.layoutTimeInterval.setDebouncedClickListener {
                showPlayState()
                // -1 means no item was picked, so pressing 确定 without touching the list keeps the
                // old value.
                var selectPos = -1
                val builder = MaterialAlertDialogBuilder(ctx)
                builder.setTitle("时间间隔")
                    .setPositiveButton("确定") { dialog, which ->
                        if (selectPos != -1 && selectPos != timeInterval) {
                            timeInterval = selectPos
                            showTimeInterval(selectPos)
                            sp("shared_file_config_all").saveIntPref("key_quick_time_interval", timeInterval)
                        }
                    }
                    .setNegativeButton("取消", null)
                    .setSingleChoiceItems(timeIntervalLabels, timeInterval) { dialog, which ->
                        LogUtil.logDebug("$which")
                        selectPos = which
                    }
                    .setOnDismissListener {
                        // This runs after either button or a tap outside, so the current word is
                        // rendered and loaded again whatever was chosen.
                        showPauseState()
                    }
                    .show()
            }

            binding.layoutRepeatNum.setDebouncedClickListener {
                showPlayState()
                // Same flow as the interval dialog. The picked position is stored as the repeat
                // count, so item "4次" stores 4.
                var selectPos = -1
                val builder = MaterialAlertDialogBuilder(ctx)
                builder.setTitle("重复次数")
                    .setPositiveButton("确定") { dialog, which ->
                        if (selectPos != -1 && selectPos != repeatNum) {
                            repeatNum = selectPos
                            binding.textRepeatNum.text = "$selectPos"
                            sp("shared_file_config_all").saveIntPref("key_quick_repeat_num", repeatNum)
                        }
                    }
                    .setNegativeButton("取消", null)
                    .setSingleChoiceItems(repeatNumLabels, repeatNum) { dialog, which ->
                        LogUtil.logDebug("$which")
                        selectPos = which
                    }
                    .setOnDismissListener {
                        showPauseState()
                    }
                    .show()
            }
        }
    }

    /**
     * Read once at construction, with a default of 1. nextWordAfterDelay uses it as seconds and
     * the dialog uses it as the checked position.
     */
    var timeInterval: Int =
        sp("shared_file_config_all").getInt("key_quick_time_interval", 1)
    /**
     * Default 0. It is shown in textRepeatNum and is the checked item of the repeat dialog.
     */
    var repeatNum: Int = sp("shared_file_config_all").getInt("key_quick_repeat_num", 0)

    /**
     * Sixteen labels, so a value set from the dialog stays in 0..15, and entry i reads i seconds.
     */
    val timeIntervalLabels =
        arrayOf("0s", "1s", "2s", "3s", "4s", "5s", "6s", "7s", "8s", "9s", "10s", "11s", "12s", "13s", "14s", "15s")

    /**
     * Entry i reads i times, the same 0..15 range as the interval labels.
     */
    val repeatNumLabels = arrayOf(
        "0次",
        "1次",
        "2次",
        "3次",
        "4次",
        "5次",
        "6次",
        "7次",
        "8次",
        "9次",
        "10次",
        "11次",
        "12次",
        "13次",
        "14次",
        "15次"
    )

    fun showTimeInterval(it: Int) {
        binding.textTimeInterval.text = "${it}s"
    }

    /**
     * Set true by showPlayState and false by showPauseState. The action button reads it to choose
     * which of the two to call next.
     */
    var playing: Boolean = false
    /**
     * If a job is set, showPlayState cancels it whenever playback is stopped.
     */
    var playJob: Job? = null

    /**
     * Incremented once each time renderView requests a voice for a word that has a dWord.
     */
    var playCount = 0

    /**
     * Set true by the checkAndLoadWordDetail callback, which also stops playback.
     */
    var reviewFinished = false

    fun renderView() {
        // No list means afterViewCreated has not set one yet, so there is nothing to draw.
        val list = wordList ?: return
        if (currentIndex !in list.indices) {
            // 如果当前索引已经超出范围，则说明复习完成
            val resultTuple = wordViewModel.wordTupleData.value ?: run {
                showFragmentToast("恭喜，全部学习完成！")
                findNavController().navigateUp()
                return
            }
            // Reports the finished round with the full review list and the loop setting. With loop
            // on, the fragment stays open. With loop off, it shows the congratulation toast and
            // leaves.
            wordViewModel.finishReview(2, resultTuple.quickVoiceTotalReviewList, loopEnabled)
            if (!loopEnabled) {
                showFragmentToast("恭喜，全部学习完成！")
                findNavController().navigateUp()
            }
            return
        }
        // Gets the list and index. Its callback marks the review finished and stops playback.
        checkAndLoadWordDetail(
            wordViewModel,
            list,
            currentIndex
        ) {
            reviewFinished = true
            showPlayState()
        }
        val word = list[currentIndex]
        word.dWord?.let { dWord ->
            binding.kanaWord.bind(dWord.sword, dWord.skana,
                "", "")
            // "-" counts as no tone, so the tone view is hidden for it as well as for null or
            // empty.
            if (!dWord.tone.isNullOrEmpty() && "-" != dWord.tone) {
                binding.textTone.setVisible()
                binding.textTone.text = dWord.tone
            } else {
                binding.textTone.setGone()
            }
            // Kanji comes first, then the foreign form. Otherwise the field is cleared so the
            // previous word's text does not remain.
            if (!dWord.kanji.isNullOrEmpty()) {
                binding.textKanji.text = dWord.kanji
            } else if (!dWord.foreign.isNullOrEmpty()) {
                binding.textKanji.text = dWord.foreign
            } else {
                binding.textKanji.text = ""
            }
            // Each call appends one row per inter, so without this clear the rows of earlier words
            // would pile up.
            binding.layoutInter.removeAllViews()
            dWord.inters?.let {
                for (inter in it) {
                    // Inflated with no parent and without attaching, then added to layoutInter by
                    // hand.
                    val view = ItemWordQuickVoiceInterBinding.inflate(LayoutInflater.from(binding.layoutContent.context), null, false)
                    val root = view.root
                    view.textPos.text = PartOfSpeechFormatter.normalizePos(dWord, inter.illu)
                    view.textInter.text = inter.inter
                    binding.layoutInter.addView(root)
                }
            }
        }
        // The remaining count includes the current word: 10 words at index 3 shows 需复习 7.
        binding.textReviewNum.text = "需复习 ${list.size - currentIndex}"
        // Shows the word before currentIndex with its meaning. A missing list, an index out of
        // range such as -1 on the first word, or a null dWord all clear the text.
        fun renderLastView(index: Int) {
            val list = wordList
            if (!list.isNullOrEmpty()) {
                if (index in list.indices) {
                    val word = list[index].dWord
                    if (word == null) {
                        binding.textLastWord.text = ""
                    } else {
                        binding.textLastWord.text = word.word + " " + word.inter
                    }
                } else {
                    binding.textLastWord.text = ""
                }
            } else {
                binding.textLastWord.text = ""
            }
        }
        renderLastView(currentIndex - 1)
        // Only a word with a dWord gets a voice request. Audio is stopped first so the previous
        // sound does not overlap. The loader is given voiceDownloadViewModel, whose
        // wordVoiceLiveData is watched by wordVoiceDataObserver.
        word.dWord?.let {
            ++playCount
            audioPlayer!!.stop()
            VoiceLoader.loadVoice("word", it.objectId, it.sound, voiceDownloadViewModel)
        }
    }

    suspend fun nextWordAfterDelay(list: List<Word>) {
        // Waits timeInterval seconds, so 3 gives 3000 ms, then marks list[currentIndex] as
        // reviewed. currentIndex must be a valid index or the lookup throws. If the coroutine is
        // cancelled during the delay, reviewWord is not reached.
        delay((timeInterval * 1000).toLong())
        wordViewModel.reviewWord(list[currentIndex])
        LogUtil.logInfo("next")
    }

    fun showPlayState() {
        // The job is cancelled first so no pending step runs after the flag and label change.
        playJob?.run {
            cancel()
        }
        binding.buttonAction.text = "播放"
        playing = true
        // Audio is stopped only if something is playing.
        if (audioPlayer!!.isPlaying()) {
            audioPlayer!!.stop()
        }
    }

    fun showPauseState() {
        binding.buttonAction.text = "暂停"
        playing = false
        // Re-rendering stops any audio and requests the current word's voice again.
        renderView()
    }

    /**
     * Created on first access, for example the first PlayVoiceAction call.
     */
    val player: VoicePlayer2 by lazy {
        VoicePlayer2()
    }

    /**
     * Scoped to this fragment, unlike wordViewModel, which is shared with the activity.
     */
    val voiceDownloadViewModel by viewModels<VoiceDownloadViewModel>()
    /**
     * These four fields and playBackStateObserver are assigned in createObserver. onDestroyView
     * reads all five, so if createObserver never ran, it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var wordVoiceDataObserver: WordVoiceObserver

    lateinit var quickReviewCorrectDataObserver: QuickReviewCorrectObserver

    //一轮复习后自动复习
    lateinit var reviewAutoResetDataObserver: ReviewAutoResetObserver

    lateinit var playBackStateObserver: BackStateObserver

    lateinit var loadedTransferDataObserver: LoadedTransferObserver

    override fun onDestroyView() {
        super.onDestroyView()
        audioPlayer!!.playbackState.removeObserver(playBackStateObserver)
        wordViewModel.quickReviewCorrectData.removeObserver(quickReviewCorrectDataObserver)
        wordViewModel.reviewAutoResetData.removeObserver(reviewAutoResetDataObserver)
        voiceDownloadViewModel.wordVoiceLiveData.removeObserver(wordVoiceDataObserver)
        wordViewModel.loadedTransferData.removeObserver(loadedTransferDataObserver)
    }

    override fun onStart() {
        super.onStart()
        // Timing runs only while the fragment is started. onStop stops it and saves the time
        // gathered so far.
        viewModel.startTiming()
    }

    override fun onStop() {
        super.onStop()
        viewModel.stopTiming()
        viewModel.saveTempStudyTime()
    }

    var loaded = false

    /**
     * Read once at construction, with a default of false. It sets the switch's starting state, and
     * renderView uses it at the end of the list.
     */
    var loopEnabled: Boolean = sp("shared_file_config_all").getBoolean("key_word_quick_loop", false)
}
