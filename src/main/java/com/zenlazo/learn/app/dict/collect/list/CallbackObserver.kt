package com.zenlazo.learn.app.dict.collect.list

import androidx.lifecycle.A_2

/**
 * Passes every value, null included, to callback unchanged.
 */
class CallbackObserver(val callback: (Any?) -> Unit): A_2<Any?> {
    override fun c(t: Any?) {
        callback.invoke(t)
    }
}
