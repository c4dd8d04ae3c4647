package com.zenlazo.learn.common.ext

import state.DetailHost

/** A download's state: a ready file's path goes to [onReady], an error's message to [onError]; loading and progress wait. */
fun handleResult(state: DetailHost, onReady: (String) -> Unit, onError: (String) -> Unit) {
    when (state) {
        is DetailHost.Ready -> onReady(state.path)
        is DetailHost.Error -> onError(state.message)
        else -> {}
    }
}
