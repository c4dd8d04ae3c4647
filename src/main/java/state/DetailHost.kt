package state

/** The state of a file download: started, under way, done at a path, or failed with a message. */
sealed class DetailHost {
    object Loading : DetailHost()

    class Progress(val progress: Int, val currentSize: Long, val totalSize: Long) : DetailHost()

    class Ready(val path: String) : DetailHost()

    class Error(val message: String) : DetailHost()
}
