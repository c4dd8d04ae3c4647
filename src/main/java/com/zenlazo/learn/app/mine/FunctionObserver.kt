/*
 * Adapts a lambda to a LiveData Observer, passing each emitted value straight to it.
 */
package com.zenlazo.learn.app.mine

import androidx.lifecycle.Observer

class FunctionObserver(
    private val  function: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
