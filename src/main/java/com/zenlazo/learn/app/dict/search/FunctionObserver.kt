/*
 * Adapts a plain function into a LiveData Observer that forwards each emitted value unchanged.
 */
package com.zenlazo.learn.app.dict.search

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (Any?) -> Unit):Observer<Any?> {
    override fun onChanged(t: Any?) = function(t)

}
