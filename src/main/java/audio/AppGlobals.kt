package audio

import android.media.MediaPlayer
import android.util.Log
import com.lzx.starrysky.SongInfo
import com.zenlazo.learn.common.base.appContext

/** The app's players; appAudioPlayer plays short sounds (kana readings) one after another. */
object AppGlobals {
    val appAudioPlayer: AppAudioPlayer? by lazy { AppAudioPlayer() }

    /** Plays one address at a time (listening articles) and reports its progress. */
    val control: AudioControl? by lazy { AudioControl() }
}

/** Hears the playing position and length, in milliseconds. */
fun interface ProgressListener {
    fun onProgress(position: Long, duration: Long)
}

/** A play state: IDLE, PLAYING, PAUSE or ERROR. */
class PlayState(val state: String)

/** One MediaPlayer for an address: play and pause through [player], speed, seek, loop and progress. */
class AudioControl {
    private var media: android.media.MediaPlayer? = null
    private var speed = 1f
    private val ticker = android.os.Handler(android.os.Looper.getMainLooper())
    val progressListeners = LinkedHashMap<String, ProgressListener>()
    val playState = androidx.lifecycle.MutableLiveData(PlayState("IDLE"))

    /** The transport: play starts or resumes, stop pauses. */
    val player = Transport()

    inner class Transport {
        fun play() { media?.let { it.start(); it.playbackParams = android.media.PlaybackParams().setSpeed(speed); state("PLAYING"); tick() } }
        fun stop() { media?.let { if (it.isPlaying) it.pause(); state("PAUSE") } }
    }

    private fun state(s: String) = playState.postValue(PlayState(s))

    private fun tick() {
        val m = media ?: return
        progressListeners.values.toList().forEach { it.onProgress(m.currentPosition.toLong(), m.duration.toLong()) }
        if (m.isPlaying) ticker.postDelayed({ tick() }, 200)
    }

    fun setUrl(url: String) {
        release()
        val m = android.media.MediaPlayer()
        media = m
        try {
            m.setDataSource(com.zenlazo.learn.app.common.network.onServer(url))
            m.setOnCompletionListener { state("IDLE"); tick() }
            m.setOnErrorListener { _, _, _ -> state("ERROR"); true }
            m.prepare()
            state("IDLE")
        } catch (e: Exception) {
            Log.w("AudioControl", "cannot play $url", e)
            state("ERROR")
        }
    }

    fun isPlaying() = media?.isPlaying == true

    // the names the quick voice review calls them by
    fun stop() = player.stop()
    val playbackState get() = playState

    fun setSpeed(speed: Float) {
        this.speed = speed
        media?.takeIf { it.isPlaying }?.let { it.playbackParams = it.playbackParams.setSpeed(speed) }
    }

    fun seekTo(position: Long) {
        media?.seekTo(position.toInt())
        tick()
    }

    /** volume in percent is not applied; loop replays the address when it ends. */
    fun setLoop(volume: Int, loop: Boolean) {
        media?.isLooping = loop
    }

    fun addProgressListener(listener: ProgressListener, key: String) {
        progressListeners[key] = listener
    }

    fun release() {
        ticker.removeCallbacksAndMessages(null)
        media?.release()
        media = null
    }

    /** Forgets every listener. */
    fun unbind() = progressListeners.clear()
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
