package com.zenlazo.learn.app

import androidx.lifecycle.Observer

/** An Observer over a lambda; kind is the caller's index among its observers (it only tags it). */
class CallbackObserver<T>(private val function: (T) -> Unit, val kind: Int) : Observer<T> {
    override fun onChanged(value: T) = function(value)
}
