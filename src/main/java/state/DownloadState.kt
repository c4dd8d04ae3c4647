package state

/** The state of a file download: started, under way, done at a path, or failed with a message. */
sealed class DownloadState {
    object Loading : DownloadState()

    class Progress(val progress: Int, val currentSize: Long, val totalSize: Long) : DownloadState()

    class Ready(val path: String) : DownloadState()

    class Error(val message: String) : DownloadState()
}
