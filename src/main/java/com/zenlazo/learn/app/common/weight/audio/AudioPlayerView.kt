/*
 * A text button plays or stops a question's recording through the player held in AppGlobals:
 * setAudioUrl stores the full address, a tap either stops what is playing or starts that address,
 * and the label follows.
 */
package com.zenlazo.learn.app.common.weight.audio

import android.content.Context
import android.media.MediaPlayer
import androidx.appcompat.widget.AppCompatTextView
import com.zenlazo.learn.app.exam.common.ExamQuestion
import globals.AppGlobals
import urlext.full

/** A play/stop button for a question's recording, played by the app's one audio player. */
class AudioPlayerView(context: Context) : AppCompatTextView(context) {

    private var url = ""

    init {
        text = "▶ 播放"
        setOnClickListener { toggle() }
    }

    fun setAudioUrl(question: ExamQuestion) {
        url = question.audio.full()
    }

    private fun toggle() {
        // With no shared player, a tap does nothing.
        val player = AppGlobals.audioPlayer ?: return
        if (player.player?.isPlaying == true) {
            player.stop()
            text = "▶ 播放"
        } else {
            // The previous MediaPlayer is released before a new one is stored, so one is kept at a
            // time; prepareAsync starts playback once ready, and completion or an error puts the
            // play label back.
            player.release()
            player.player = MediaPlayer().apply {
                setDataSource(url)
                setOnPreparedListener { it.start() }
                setOnCompletionListener { text = "▶ 播放" }
                setOnErrorListener { _, _, _ -> text = "▶ 播放"; true }
                prepareAsync()
            }
            text = "■ 停止"
        }
    }
}
