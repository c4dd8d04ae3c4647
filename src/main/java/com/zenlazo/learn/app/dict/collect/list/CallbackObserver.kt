/*
 * Wraps a plain function as a LiveData Observer, passing each emitted value straight to it.
 */
package com.zenlazo.learn.app.dict.collect.list

import androidx.lifecycle.Observer

class CallbackObserver(val callback: (Any?) -> Unit): Observer<Any?> {
    override fun onChanged(t: Any?) {
        callback.invoke(t)
    }
}
