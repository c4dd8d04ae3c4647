package audio

import android.media.MediaPlayer
import android.util.Log
import com.lzx.starrysky.SongInfo
import com.zenlazo.learn.common.base.appContext

/** The app's players; appAudioPlayer plays short sounds (kana readings) one after another. */
object AppGlobals {
    val appAudioPlayer: AppAudioPlayer? by lazy { AppAudioPlayer() }
}

/** Plays a play list in order from a given song; file:///android_asset/ addresses are read from the assets. */
class AppAudioPlayer {

    /** The songs to play, in order. */
    val songHolder = SongHolder()

    private var player: MediaPlayer? = null
    private var volume = 1f
    private var loop = false

    /** volume in percent; loop starts the list again after its last song. */
    fun setParameters(volume: Int, loop: Boolean) {
        this.volume = volume / 100f
        this.loop = loop
    }

    fun play(song: SongInfo) {
        stop()
        val list = songHolder.playList
        val next = list.indexOf(song) + 1
        val media = MediaPlayer()
        player = media
        try {
            val asset = "file:///android_asset/"
            if (song.songUrl.startsWith(asset)) {
                appContext().assets.openFd(song.songUrl.removePrefix(asset)).use {
                    media.setDataSource(it.fileDescriptor, it.startOffset, it.length)
                }
            } else {
                media.setDataSource(song.songUrl)
            }
            media.setVolume(volume, volume)
            media.setOnCompletionListener {
                when {
                    next in 1 until list.size -> play(list[next])
                    loop && list.isNotEmpty() -> play(list[0])
                }
            }
            media.prepare()
            media.start()
        } catch (e: Exception) {
            Log.w("AppAudioPlayer", "cannot play ${song.songUrl}", e)
        }
    }

    fun stop() {
        player?.release()
        player = null
    }

    fun release() = stop()
}

class SongHolder {
    var playList: List<SongInfo> = emptyList()
        private set

    fun updatePlayList(songs: List<SongInfo>) {
        playList = ArrayList(songs)
    }
}
