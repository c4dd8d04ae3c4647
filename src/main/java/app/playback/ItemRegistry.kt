package app.playback

/**
 * The player's registry: the items handed to the player before it was set up join it on init().
 */
class ItemRegistry(private val pending: MutableList<Any>) {
    val items = mutableListOf<Any>()

    fun init() {
        items.addAll(pending)
        pending.clear()
    }
}
