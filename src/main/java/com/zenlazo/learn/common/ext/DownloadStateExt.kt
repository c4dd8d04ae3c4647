package com.zenlazo.learn.common.ext

import state.DownloadState

/** A download's state: a ready file's path goes to [onReady], an error's message to [onError]; loading and progress wait. */
fun handleResult(state: DownloadState, onReady: (String) -> Unit, onError: (String) -> Unit) {
    when (state) {
        is DownloadState.Ready -> onReady(state.path)
        is DownloadState.Error -> onError(state.message)
        else -> {}
    }
}
