/*
 * Forwards every value it observes straight to the callback, whatever its kind.
 */
package com.zenlazo.learn.app.word.calendar

import androidx.lifecycle.Observer

/*
 * 调度器
 */
class FunctionObserver<T>(
    val callback: (T) -> Unit,
    val kind: Int
) : Observer<T> {

    override fun onChanged(it: T) {
        // 每种 kind 都直接把数据转发给回调
        callback.invoke(it)
    }
}
