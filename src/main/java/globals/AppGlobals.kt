package globals

/** The app's one audio player, shared by the screens and views that play or follow sound. */
object AppGlobals {
    val audioPlayer: AudioPlayer? = AudioPlayer()
}

/** The shared player's side: what each screen or view registered with it, by its class name. */
class AudioPlayer {
    val registry = LinkedHashMap<String, Any>()

    /** The sound playing now, if any. */
    var player: android.media.MediaPlayer? = null

    fun stop() {
        if (player?.isPlaying == true) player?.stop()
    }

    fun release() {
        player?.release()
        player = null
    }
}
