/*
 * Loads a song's lyrics, shows them as a list with a header and footer, and drives the shared
 * player in AppGlobals.control for the song's audio. initListener starts the load. The
 * lyricsResult observer fills the adapter, builds the header and footer once, and gives the player
 * the song URL and speed. Collect and add requests go through their own view models, and their
 * results come back through the observers in createObserver. The repeat and speed choices are kept
 * in sp() and applied to the player when the view is built. The progress listener is keyed by
 * class name, removed in onDestroyView, and in onDestroy the player is also stopped and released.
 */
package com.zenlazo.learn.app.lyrics.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.ui2.setGone as gone
import app.ui2.setDebouncedClickListener
import app.ui2.setVisible as visible
import app.util.AppUtils
import audio.AppGlobals
import audio.ProgressListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.setOnProgressChanged
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.ext.showFragmentToast as showToast
import com.zenlazo.learn.app.dict.common.BookWordRef
import com.zenlazo.learn.app.lyrics.collect.LyricsCollectViewModel
import com.zenlazo.learn.app.lyrics.setting.LyricsSettingSheet
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.put as putBoolean
import com.zenlazo.learn.common.ext.put as putInt
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FooterLyricsDetailBinding
import com.zenlazo.learn.databinding.FragmentLyricsDetailBinding
import com.kingja.loadsir.core.LoadService

/**
 * A song's lyrics (bundle_key_id; bundle_key_type 0 a library song, 1 the user's own), for members:
 * its lines, collect, adding it to the user's songs, its translation and its audio on the app's player.
 */
class LyricsDetailFragment :
    BaseLoadingFragment<LyricsDetailViewModel, FragmentLyricsDetailBinding>() {

    /**
     * Assigned in initView by bindLoadSir, so any use before that throws. The error branch of
     * lyricsResult and initListener both depend on it.
     */
    lateinit var loadService: LoadService<Any>
    /**
     * Lives as long as the fragment rather than the view, so its data, header and footer can
     * outlast a view rebuild. The hasHeaderLayout and hasFooterLayout checks below stop them being
     * added twice.
     */
    val listAdapter: LyricsDetailAdapter by lazy { LyricsDetailAdapter(arrayListOf(), R.layout.item_lyrics_detail_single) }
    val collectViewModel by viewModels<LyricsCollectViewModel>()

    override fun createObserver() {
        viewModel.lyricsResult.observe(viewLifecycleOwner) { result ->
            LogUtil.log("LyricsDetailFragment 收到歌词详情")
            // parseState calls the first lambda with the loaded lyrics and the second with an
            // error carrying errorMsg.
            parseState(result, { lyrics ->
                viewModel.lyrics = lyrics
                val displaySettings = viewModel.displaySettings
                // When no settings are stored, each line keeps the display flags it arrived with.
                // Otherwise all five flags are copied onto every line before the list is shown.
                if (displaySettings != null) {
                    lyrics.singles.forEach { single ->
                        single.showSource = displaySettings.showSource
                        single.showTranslate = displaySettings.showTranslate
                        single.showKanji = displaySettings.showKanji
                        single.kanjiMarkType = displaySettings.kanjiMarkType
                        single.showSegment = displaySettings.showSegment
                    }
                }
                listAdapter.setList(lyrics.singles)

                binding.imageSetting.visible()
                binding.imageCollect.visible()
                binding.imageCollect.isSelected = lyrics.collect

                binding.textName.text = lyrics.name
                binding.textName.isSelected = true
                // The header's artist, lyricist and composer text is written only when the header
                // is first made. A later result for the same fragment leaves the header as it is.
                if (!listAdapter.hasHeaderLayout()) {
                    val header = LyricsDetailHeader(requireContext())
                    header.binding?.let { layout ->
                        layout.textArtist.text = "演唱：${lyrics.artist ?: "-"}"
                        layout.textLyricist.text = "作词：${lyrics.lyricist ?: "-"}"
                        layout.textComposer.text = "作曲：${lyrics.composer ?: "-"}"
                    }
                    // The !! throws if LyricsDetailHeader did not create its binding.
                    listAdapter.addHeaderView(header.binding!!.root)
                }
                if (!listAdapter.hasFooterLayout()) {
                    footer = FooterLyricsDetailBinding.inflate(layoutInflater).apply {
                        buttonAdd.setDebouncedClickListener {
                            viewModel.addLyricsToUser()
                        }
                        buttonTranslate.setDebouncedClickListener {
                            viewModel.lyricsTranslate()
                        }
                    }
                    listAdapter.addFooterView(footer.root)
                }

                // The translate button appears only when the lyrics ask for a translation.
                footer.buttonTranslate.visibility = if (lyrics.requestTrans) View.VISIBLE else View.GONE

                // Type 0 (library song) shows both the add button and the collect icon. Type 1
                // hides both, since the song already belongs to the user.
                val visibility = if (viewModel.type == 0) View.VISIBLE else View.GONE
                footer.buttonAdd.visibility = visibility
                binding.imageCollect.visibility = visibility

                if (!lyrics.songUrl.isNullOrEmpty()) {
                    binding.layoutAudio.visible()
                    // The !! calls throw if the global player is not set.
                    AppGlobals.control!!.setUrl("https://media.example" + lyrics.songUrl!!)
                    // The speed comes from the seekbar's current progress divided by 100, so
                    // progress 150 gives 1.5f and the default 100 gives 1.0f.
                    AppGlobals.control!!.setSpeed(binding.seekbarSpeed.progress.toFloat() / 100)
                }

                loadService.showSuccess()
            }, {
                // Before any lyrics have loaded, a failure replaces the list with the error page.
                // Once lyrics are shown, a failure only raises a toast and the content stays.
                if (viewModel.lyrics == null) {
                    loadService.showError(it.errorMsg)
                } else {
                    showToast(it.errorMsg)
                }
            }
            )
        }

        // When the settings sheet posts new settings, the flags are rewritten on every line
        // already in the adapter. The whole list is then redrawn with notifyDataSetChanged.
        appViewModel.displaySettingsEvent.observe(viewLifecycleOwner) { displaySettings ->
            val showKanji = displaySettings.showKanji
            val showSource = displaySettings.showSource
            val showTranslate = displaySettings.showTranslate
            LogUtil.log("showKanji $showKanji showSource $showSource showTranslate $showTranslate")
            listAdapter.data.forEach { single ->
                single.showSource = showSource
                single.showTranslate = showTranslate
                single.showKanji = displaySettings.showKanji
                single.kanjiMarkType = displaySettings.kanjiMarkType
                single.showSegment = displaySettings.showSegment
            }
            listAdapter.notifyDataSetChanged()
        }

        collectViewModel.collectResult.observe(viewLifecycleOwner) { result ->
            if (result.success) {
                // Posts the new collect state with the song id and an empty second field, so other
                // screens can follow it. Then the local flag and the icon are updated to match.
                val collected = result.collected
                appViewModel.bookRefEvent.postValue(BookWordRef(result.id, "", collected))
                if (collected) {
                    showToast("收藏成功")
                    viewModel.lyrics?.collect = true
                    binding.imageCollect.isSelected = true
                } else {
                    showToast("取消收藏成功")
                    viewModel.lyrics?.collect = false
                    binding.imageCollect.isSelected = false
                }
            } else {
                showToast(result.message)
            }
            binding.imageCollect.isClickable = true
        }

        viewModel.addResult.observe(viewLifecycleOwner) { result ->
            parseState(result, {
                showToast("添加成功")
            }, {
                showToast(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Missing arguments leave an empty id and type 0. initListener then leaves the screen on
        // the empty id.
        arguments?.let { bundle ->
            viewModel.lyricsId = bundle.getString("bundle_key_id", "")
            viewModel.type = bundle.getInt("bundle_key_type", 0)
        }
        binding.run {
            buttonBack.setDebouncedClickListener {
                findNavController().navigateUp()
            }
            imageSetting.setDebouncedClickListener {
                LyricsSettingSheet(requireContext()).show()
            }
            imageCollect.setDebouncedClickListener {
                // Clicks stay off until collectResult answers, so a quick second tap cannot send a
                // second request. The current collect flag decides whether to collect or cancel.
                imageCollect.isClickable = false
                if (viewModel.lyrics?.collect == true) {
                    collectViewModel.cancelCollect(viewModel.lyricsId)
                } else {
                    collectViewModel.collect(viewModel.lyricsId)
                }
            }
            // The callback runs when the user retries from the load page. It shows loading and
            // then asks for the lyrics again.
            loadService = recycler.bindLoadSir {
                loadService.showLoading()
                viewModel.loadLyrics()
            }
            recycler.setupRecycler(LinearLayoutManager(context), listAdapter)
            // The reading dialog gets every line and the tapped position. The song id is passed
            // only for library songs and is null for the user's own.
            listAdapter.setOnItemClickListener { _, _, position ->
                LyricsReadingDialog(listAdapter.data, position, if (viewModel.type == 0) viewModel.lyricsId else null, true).show(childFragmentManager, "lyric_reading_dialog")
            }

            imagePlay.setDebouncedClickListener {
                val audioPlayer = AppGlobals.control!!
                // Tapping toggles between stopping and playing, based on the player's current
                // state.
                if (audioPlayer.isPlaying()) {
                    audioPlayer.player.stop()
                } else {
                    audioPlayer.player.play()
                }
            }
            // Registered under the class name as key. onDestroyView removes it with the same key.
            AppGlobals.control!!.addProgressListener(object : ProgressListener {
                @SuppressLint("SetTextI18n")
                override fun onProgress(position: Long, duration: Long) {
                    // max is reset only when the duration changes. Both Long values are cut to Int
                    // for the SeekBar.
                    if (seekbarProgress.max.toLong() != duration) {
                        seekbarProgress.max = duration.toInt()
                    }
                    seekbarProgress.progress = position.toInt()
                    textProgress.text = AppUtils.formatDuration(position)
                    textTime.text = AppUtils.formatDuration(duration)
                }
            }, LyricsDetailFragment::class.java.name)
            AppGlobals.control!!.playState.observe(viewLifecycleOwner) {
                // Only these four state strings change the icon. Any other state leaves it as it
                // was.
                when (it.state) {
                    "PAUSE", "IDLE" -> {
                        imagePlay.setImageResource(R.mipmap.ic_lyrics_detail_play)
                    }
                    "PLAYING" -> {
                        imagePlay.setImageResource(R.mipmap.ic_lyrics_detail_pause)
                    }
                    "ERROR" -> {
                        imagePlay.setImageResource(R.mipmap.ic_lyrics_detail_play)
                        showToast("播放失败")
                    }
                }
            }
            seekbarProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                // Seeks only when the drag ends, so moving the thumb does not seek over and over.
                // The progress is in the same units as position in onProgress.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    AppGlobals.control!!.seekTo(seekBar.progress.toLong())
                }
            })
            // Repeat comes from preferences, default false, and is applied to the player at once.
            textRepeat.isSelected = sp().getBoolean("key_music_is_repeat", false)
            AppGlobals.control!!.setLoop(200, textRepeat.isSelected)
            textRepeat.setDebouncedClickListener {
                it.isSelected = !it.isSelected
                sp().putBoolean("key_music_is_repeat", it.isSelected)
                AppGlobals.control!!.setLoop(200, it.isSelected)
            }
            // Only shows or hides the speed panel. This choice is not saved.
            textSpeedChange.setDebouncedClickListener {
                it.isSelected = !it.isSelected
                if (it.isSelected) {
                    layoutSpeed.visible()
                } else {
                    layoutSpeed.gone()
                }
            }
            // A stored value of 100, which is also the default, means normal speed. The label
            // shows the percentage.
            seekbarSpeed.progress = sp().getInt("key_music_speed", 100)
            textSpeed.text = "${seekbarSpeed.progress} %"
            // Each change sets the player speed, updates the label and saves the value, so the
            // next visit starts with it.
            seekbarSpeed.setOnProgressChanged { progress ->
                AppGlobals.control!!.setSpeed(progress.toFloat() / 100)
                textSpeed.text = "$progress %"
                sp().putInt("key_music_speed", progress)
            }
        }
    }

    override fun initListener() {
        // Without an id there is nothing to load, so the screen is left at once.
        if (viewModel.lyricsId.isEmpty()) {
            findNavController().navigateUp()
            return
        }
        // The load page is shown only while the adapter is empty. A reload after a view rebuild
        // keeps the existing lines on screen.
        if (listAdapter.data.isEmpty()) {
            loadService.showLoading()
        }
        viewModel.loadLyrics()
    }

    override fun onDestroyView() {
        // The listener writes to this view's widgets, so it is removed before the view goes away.
        // The safe call allows for a player that is already gone.
        AppGlobals.control?.progressListeners?.remove(LyricsDetailFragment::class.java.name)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        with(AppGlobals.control!!) {
            // Removes the listener again in case it is still there, then stops the shared player
            // and releases it when the fragment itself ends.
            progressListeners.remove(LyricsDetailFragment::class.java.name)
            stop()
            release()
        }
    }

    /**
     * Assigned on the first lyrics result and read on every later one.
     */
    lateinit var footer: FooterLyricsDetailBinding

}
