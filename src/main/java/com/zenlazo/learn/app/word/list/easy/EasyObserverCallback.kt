/*
 * Adapts a plain function into a lifecycle Observer by passing each emitted value straight to it.
 */
package com.zenlazo.learn.app.word.list.easy

import androidx.lifecycle.Observer

class EasyObserverCallback<T>(
    private val function: (T) -> Unit,
    private val kind: Int
) : Observer<T> {
    override fun onChanged(t: T) {
        function.invoke(t)
    }

}
