/*
 * Shows one listening article and drives the shared audio controller in AppGlobals while it plays.
 * The detail observer fills the adapter with a header, the sentence rows and a word footer, and
 * hands the first audio to the controller. A progress listener registered with the controller
 * moves the seek bar, highlights the sentence whose time window holds the playback position and
 * scrolls to it. In single-sentence repeat mode, the same listener seeks back to the start of the
 * sentence when it nears its end. currentPosition and seekPending are shared by the item tap, the
 * seek bar and the progress callback, and loop, repeat-one and speed choices are kept in shared
 * preferences. initView has to run before initListener, because loadsir is lateinit and assigned
 * in initView.
 */
package com.zenlazo.learn.app.listening.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.SeekBar
import androidx.navigation.fragment.findNavController
import audio.AppGlobals
import audio.ProgressListener
import app.base.BaseLoadingFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.navToDictWordDetailSheet
import com.zenlazo.learn.app.common.ext.navToListeningWordList
import com.zenlazo.learn.app.common.ext.bindLoadSir as register
import com.zenlazo.learn.app.common.ext.runIfMember
import com.zenlazo.learn.app.common.ext.setOnProgressChanged
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.recyclerview.SmoothLinearLayoutManager
import com.zenlazo.learn.app.listening.ListeningViewModel
import com.zenlazo.learn.app.listening.setting.ListeningSettingSheet
import com.zenlazo.learn.app.reading.detail.ReadingDetailFooter
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.common.ext.put as putBoolean
import com.zenlazo.learn.common.ext.put as putInt
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentListeningDetailBinding
import com.kingja.loadsir.core.LoadService
import settings.ListeningSettings
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import app.ui2.setVisible
import util.mSecondToTime

class ListeningDetailFragment :
    BaseLoadingFragment<ListeningViewModel, FragmentListeningDetailBinding>() {

    /**
     * The adapter is held by the fragment, not the view, so its rows survive a view rebuild. It
     * starts empty and is filled by the detail observer.
     */
    val listeningDetailAdapter by lazy { ListeningDetailAdapter(ArrayList(), R.layout.item_listening_single) }

    /**
     * Assigned in initView by binding the recycler. It switches between the loading, error and
     * success screens.
     */
    lateinit var loadsir: LoadService<Any>

    /**
     * Index into the adapter's data (the header is not counted) of the sentence that is
     * highlighted or repeated. It starts at 0, matching the first sentence that the observer marks
     * selected.
     */
    var currentPosition = 0

    /** The sentence list and the repeated sentence, under the names DispatchingListener's kind 19 uses. */
    val listAdapter get() = listeningDetailAdapter
    /**
     * Reads and writes go straight to currentPosition, so setting it changes which sentence the
     * next progress tick loops in repeat-one mode.
     */
    var repeatIndex: Int
        get() = currentPosition
        set(value) { currentPosition = value }

    /**
     * Set to true by a user seek (row tap or seek-bar release). The next progress tick then skips
     * the repeat-one check, runs the normal highlight pass and clears the flag. Without it, a jump
     * away from the repeated sentence would be pulled back to that sentence's start.
     */
    var seekPending = false

    override fun createObserver() {
        viewModel.detailResult.observe(viewLifecycleOwner) {
            LogUtil.log("ListeningDetailFragment 收到听力详情")
            // On success the view is filled and loadsir shows the content. On error loadsir shows
            // the message, and one error code also leaves the page.
            this.handleResult(it,
                onSuccess = { detail ->
                    // Heard again by a new view after a return, and on its reload: the kept adapter's
                    // header and footer are replaced, and the player keeps the audio it was handed.
                    val first = !listeningDetailAdapter.hasHeaderLayout()
                    detail.articleSingles[0].selected = true
                    listeningDetailAdapter.setList(detail.articleSingles)

                    binding.run {
                        this.imageSetting.setVisible()
                        this.imageWordList.setVisible()
                        // The duration is multiplied by 1000 before formatting, because
                        // mSecondToTime is also fed the player's millisecond values. For example,
                        // 95 becomes 95000.
                        this.textTime.text = detail.duration.times(1000).mSecondToTime()
                        val listeningDetailHeader = ListeningDetailHeader(requireContext())
                        listeningDetailHeader.binding?.run {
                            this.textTitle.text = detail.title
                            // Confidence is a fraction shown as a whole percent, truncated: 0.876
                            // gives 87 %.
                            this.textConfidence.text = "准确率：${(detail.confidence * 100).toInt()} %"
                        }
                        listeningDetailAdapter.setHeaderView(listeningDetailHeader.binding!!.root)

                        val listeningDetailFooter = ReadingDetailFooter(requireContext())
                        // The footer gets the word count and the word list. Its link opens the
                        // full word list for this listening id, and a word tap opens the
                        // dictionary sheet.
                        listeningDetailFooter.bind(detail.wordNum, detail.words,
                            onWordLinkClickListener = {
                                this@ListeningDetailFragment.navToListeningWordList(viewModel.listeningId)
                            }, onItemClickListener = {
                                navToDictWordDetailSheet(it)
                            }
                        )
                        listeningDetailAdapter.setFooterView(
                            listeningDetailFooter.wordTitleBinding!!.root
                        )
                        this.layoutAudio.setVisible()
                        //播放
                        if (first && !detail.audios.isNullOrEmpty()) {
                            // Only the first audio entry is played.
                            var audioUrl = detail.audios[0].url
                            // A URL without the https scheme is treated as a relative path and
                            // gets a fixed host prefix.
                            if (!audioUrl.startsWith("https://")) {
                                audioUrl = "https://files.example$audioUrl"
                            }
                            AppGlobals.control!!.setUrl(audioUrl)
                            // Speed is the speed seek bar's percent as a factor: 150 gives 1.5f.
                            AppGlobals.control!!.setSpeed(binding.seekbarSpeed.progress / 100f)
                        }
                    }
                    loadsir.showSuccess()
                },
                onError = { e ->
                    showError(loadsir, e.errorMsg)

                    if (e.errCode == 8122) {
                        // Leaves the article first, so back from the pay page reaches the list.
                        findNavController().navigateUp()
                        findNavController()
                            .runIfMember(onMemberPassed = {})
                    }
                }
            )
        }

        // Any settings change re-binds every row so that all of them reflect the new display
        // flags.
        appViewModel.listeningSettings.observe(viewLifecycleOwner) {
            LogUtil.log("showKanji ${it.showKanji} showSource ${it.showSource} showTranslate ${it.showTranslate} autoScroll ${it.autoScroll}")
            listeningDetailAdapter.notifyDataSetChanged()
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // A missing id stays empty, and initListener then leaves the page.
            viewModel.listeningId = it.getString("bundle_key_id", "")
        }
        //听力配置
        appViewModel.listeningSettings.update(
            ListeningSettings(
                showSource = sp().getBoolean("key_listening_show_source", true),
                showTranslate = sp().getBoolean( "key_listening_show_translate", true),
                showKanji = sp().getBoolean("key_listening_show_kanji", true),
                autoScroll = sp().getBoolean("key_listening_auto_scroll", true)
            )
        )

        // The four display flags default to true when no preference is stored.
        binding.run {
            this.toolbar.setupToolbar("听力详情") {
                this@ListeningDetailFragment.findNavController().navigateUp()
            }

            this.imageSetting.setDebouncedClickListener {
                ListeningSettingSheet(requireContext()).show()
            }

            this.imageWordList.setDebouncedClickListener {
                navToListeningWordList(viewModel.listeningId)
            }

            //加载视图初始化
            loadsir = this.recycler.register {
                // This is the retry action of the load service: it shows loading again and repeats
                // the request.
                showLoading(loadsir)
                viewModel.loadDetail()
            }
            this.recycler.setupRecycler(
                SmoothLinearLayoutManager(context),
                listeningDetailAdapter
            )
            // Tapping a sentence jumps playback to its start
            listeningDetailAdapter.setOnItemClickListener { _, _, position ->
                seekPending = true
                // Start times are scaled by 1000 to milliseconds: 12.4 gives a seek to 12400.
                AppGlobals.control!!.seekTo(
                    listeningDetailAdapter.data[position].startTime.times(1000).toLong()
                )
            }

            this.imagePlay.setDebouncedClickListener {
                // The button toggles by calling stop or play on the underlying player, based on
                // isPlaying.
                if (AppGlobals.control!!.isPlaying()) {
                    AppGlobals.control!!.player.stop()
                } else {
                    AppGlobals.control!!.player.play()
                }
            }
            // The listener is registered under the class name, and onDestroyView removes it with
            // that same key.
            AppGlobals.control!!.addProgressListener(object : ProgressListener {
                @SuppressLint("SetTextI18n")
                override fun onProgress(position: Long, duration: Long) {
                    // The max is reassigned only when the duration changes. Progress is then in
                    // milliseconds, so the seek bar's value can be passed straight to seekTo.
                    if (this@run.seekbarProgress.max.toLong() != duration) {
                        this@run.seekbarProgress.max = duration.toInt()
                    }
                    this@run.seekbarProgress.progress = position.toInt()
                    this@run.textProgress.text = position.mSecondToTime()
                    this@run.textTime.text = duration.mSecondToTime()
                    // The repeat-one branch runs only when that mode is on and no user seek is
                    // waiting to be handled.
                    if (binding.textRepeatOne.isSelected && !seekPending) {
                        val currentListeningSingle = listeningDetailAdapter.data[currentPosition]
                        // The loop restarts 50 ms before the sentence end: a sentence ending at
                        // 8.0 loops once the position reaches 7950.
                        if (position >= currentListeningSingle.endTime.times(1000).toLong() - 50) {
                            LogUtil.log("单句循环重新开始 $currentPosition")
                            AppGlobals.control!!.seekTo(
                                listeningDetailAdapter.data[currentPosition].startTime.times(1000).toLong()
                            )
                        }
                        // The highlight is forced onto the repeated sentence, and the list
                        // re-renders only when that sentence was not already selected.
                        if (!currentListeningSingle.selected) {
                            listeningDetailAdapter.data.forEachIndexed { elementIndex, element ->
                                listeningDetailAdapter.data[elementIndex].selected = false
                            }
                            currentListeningSingle.selected = true
                            listeningDetailAdapter.notifyDataSetChanged()
                        }
                    } else {
                        // Normal tracking path. It clears any pending seek, so repeat-one checks
                        // resume on the next tick.
                        seekPending = false
                        var needsUpdate = false
                        // Every row is cleared, then each row whose inclusive start–end window
                        // holds the position is selected. A position exactly on a boundary shared
                        // by two sentences selects both, and currentPosition ends on the later
                        // one.
                        listeningDetailAdapter.data.forEachIndexed { elementIndex, element ->
                            listeningDetailAdapter.data[elementIndex].selected = false
                            if (position <= element.endTime.times(1000)
                                    .toLong() && element.startTime.times(1000)
                                    .toLong() <= position
                            ) {
                                listeningDetailAdapter.data[elementIndex].selected = true
                                if (elementIndex != currentPosition) {
                                    //滚动
                                    if (appViewModel.listeningSettings.value?.autoScroll != false) {
                                        // The offset of one accounts for the header view at
                                        // recycler position 0. Scrolling happens unless autoScroll
                                        // is explicitly false, so an unset value still scrolls.
                                        this@run.recycler.smoothScrollToPosition(elementIndex + 1)
                                    }
                                    currentPosition = elementIndex
                                    LogUtil.log("scroll to position $elementIndex")
                                    needsUpdate = true
                                }
                            }
                        }
                        // Only update UI after the entire loop if changes were made
                        if (needsUpdate) {
                            // Re-rendering only when the sentence index changes avoids a full
                            // refresh on every progress tick within the same sentence.
                            listeningDetailAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }, ListeningDetailFragment::class.java.name)
            AppGlobals.control!!.playState.observe(viewLifecycleOwner) {
                // IDLE, PAUSE and ERROR all show the play icon. Only ERROR also shows a toast.
                when (it.state) {
                    "IDLE", "PAUSE" -> {
                        this.imagePlay.setImageResource(R.drawable.ic_play_fill)
                    }

                    "PLAYING" -> {
                        this.imagePlay.setImageResource(R.drawable.ic_pause_fill)
                    }

                    "ERROR" -> {
                        this.imagePlay.setImageResource(R.drawable.ic_play_fill)
                        showFragmentToast("播放失败")
                    }
                }
            }
            // Only the release of a drag acts. Moving the thumb does not seek until the finger
            // lifts.
            this.seekbarProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {

                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    seekPending = true
                    // The progress is already in milliseconds, because the progress listener sets
                    // max to the duration.
                    AppGlobals.control!!.seekTo(seekBar.progress.toLong())
                }
            })
            // The whole-track loop is restored from preferences and applied to the controller
            // straight away.
            this.textRepeat.isSelected =
                this@run.sp().getBoolean("key_music_is_repeat", false)
            AppGlobals.control!!.setLoop(200, this.textRepeat.isSelected)
            this.textRepeat.setDebouncedClickListener {
                this.textRepeat.isSelected = !this.textRepeat.isSelected
                this@run.sp().putBoolean(
                    "key_music_is_repeat",
                    this.textRepeat.isSelected
                )
                AppGlobals.control!!.setLoop(200, this.textRepeat.isSelected)
            }
            // Repeat-one is never sent to the controller. Only the progress listener reads its
            // selected state.
            this.textRepeatOne.isSelected =
                this@run.sp().getBoolean(
                    "key_music_is_repeat_one",
                    false
                )
            this.textRepeatOne.setDebouncedClickListener {
                this.textRepeatOne.isSelected = !this.textRepeatOne.isSelected
                this@run.sp().putBoolean(
                    "key_music_is_repeat_one",
                    this.textRepeatOne.isSelected
                )
            }
            // This only shows or hides the speed panel. The speed itself is not changed here.
            this.textSpeedChange.setDebouncedClickListener {
                this.textSpeedChange.isSelected = !this.textSpeedChange.isSelected
                if (this.textSpeedChange.isSelected) {
                    layoutSpeed.setVisible()
                } else {
                    this.layoutSpeed.setGone()
                }
            }
            // The default of 100 means normal speed (1.0f). The label mirrors the percent.
            this.seekbarSpeed.progress =
                this@run.sp().getInt("key_music_speed", 100)
            this.textSpeed.text = "${this.seekbarSpeed.progress} %"
            // Each change applies the speed, updates the label and stores the percent.
            this.seekbarSpeed.setOnProgressChanged {
                AppGlobals.control!!.setSpeed(it / 100f)
                this.textSpeed.text = "${it} %"
                this@run.sp().putInt(
                    "key_music_speed",
                    it
                )
            }
        }
    }

    override fun initListener() {
        // Without an id there is nothing to load, so the page leaves before touching loadsir.
        if (viewModel.listeningId.isEmpty()) {
            findNavController().navigateUp()
            return
        }
        // The loading screen appears only when no rows are kept, so a return with a filled adapter
        // refreshes in place.
        if (listeningDetailAdapter.data.isEmpty()) {
            showLoading(loadsir)
        }
        viewModel.loadDetail()
    }

    override fun onDestroyView() {
        // The listener holds this view's binding, so it is removed under the same class-name key
        // before the view goes away.
        AppGlobals.control!!.progressListeners.remove(ListeningDetailFragment::class.java.name)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed again, then the controller is released and unbound. This happens
        // only when the fragment itself is destroyed, so playback outlives a view rebuild.
        AppGlobals.control!!.progressListeners.remove(ListeningDetailFragment::class.java.name)
        AppGlobals.control!!.release()
        AppGlobals.control!!.unbind()
    }
}
