package com.zenlazo.learn.app.word.calendar

import androidx.lifecycle.Observer

/*
 * 调度器
 */
class FunctionObserver(
    val callback: (Any?) -> Unit,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        // 每种 kind 都直接把数据转发给回调
        callback.invoke(it)
    }
}
