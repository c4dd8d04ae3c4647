/*
 * Wraps a function as a lifecycle Observer, forwarding every emitted value to it unchanged.
 */
package com.zenlazo.learn.app.word.list.error

import androidx.lifecycle.Observer

class ErrorObserverCallback<T>(
    private val function: (T) -> Unit,
    private val kind: Int
) : Observer<T> {
    override fun onChanged(t: T) {
        function.invoke(t)
    }

}
