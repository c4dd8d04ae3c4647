package com.zenlazo.learn.app.word.list.error

import androidx.lifecycle.Observer

/** Hands each value to [action] ([kind] names the observing list, as the other observer callbacks take it). */
class ListObserverCallback<T>(private val action: (T) -> Unit, private val kind: Int) : Observer<T> {
    override fun onChanged(value: T) = action(value)
}
