package globals

/** The app's one audio player, shared by the screens and views that play or follow sound. */
object AppGlobals {
    val audioPlayer: AudioPlayer? = AudioPlayer()
}

/** The shared player's side: what each screen or view registered with it, by its class name. */
class AudioPlayer {
    val registry = LinkedHashMap<String, Any>()
}
