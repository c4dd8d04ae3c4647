/*
 * Plays kana sounds from bundled asset MP3 files through the shared app audio player. playKana
 * wraps one kana in a chart for playChart. playChart queues the chart's kana first, then its
 * play-list names, replaces the player's list and starts at the first entry. As a lifecycle
 * observer, it releases the player when its owner is destroyed.
 */
package com.zenlazo.learn.app.kana.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.util.AppUtils
import audio.AppGlobals.appAudioPlayer
import com.zenlazo.learn.app.kana.chart.KanaChart
import com.zenlazo.learn.app.kana.common.Kana
import com.lzx.starrysky.SongInfo

/**
 * 功能：五十音读音
 */
object KanaVoicePlayer : DefaultLifecycleObserver {

    /**
     * 五十音播放
     */
    fun playKana(kana: Kana){
        playChart(KanaChart(kana, "", null, true, 0))
    }

    /**
     * 五十音播放方案
     */
    fun playChart(chart: KanaChart){
        val player = appAudioPlayer!!
        player.stop()
        player.setParameters(100, false)
        val songInfos = mutableListOf<SongInfo>()
        chart.kana?.let {
            val songInfo = SongInfo()
            songInfo.songId = AppUtils.md5Hex(it.hiragana)
            songInfo.songUrl = "file:///android_asset/sound/${it.romaji}.mp3"
            songInfos.add(songInfo)
        }
        chart.playList?.forEachIndexed { index, s ->
            val songInfo = SongInfo()
            // Appending the index keeps ids distinct when a name repeats: "ka" at positions 0 and
            // 2 hashes "ka0" and "ka2".
            songInfo.songId = AppUtils.md5Hex(s+index)
            songInfo.songUrl = "file:///android_asset/sound/${s}.mp3"
            songInfos.add(songInfo)
        }
        //数据检查
        check(songInfos.isNotEmpty()) { "songInfos 不能为空" }
        check(songInfos.size > 0) { "请检查下标合法性" }
        // Only reached when at least one entry was queued, so songInfos[0] below always exists.
        player.songHolder.updatePlayList(songInfos)
        player.play(songInfos[0])
    }

    override fun onDestroy(owner: LifecycleOwner) {
        appAudioPlayer!!.release()
        appAudioPlayer!!.stop()
    }
}
