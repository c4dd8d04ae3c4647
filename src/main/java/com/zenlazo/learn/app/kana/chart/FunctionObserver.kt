/*
 * Adapts a lambda into a LiveData Observer, passing each value to callback.
 */
package com.zenlazo.learn.app.kana.chart

import androidx.lifecycle.Observer

class FunctionObserver<T>(
  val callback: (T?) -> Unit,
  val type: Int
) :
    Observer<T> {
  // 所有 type 的处理相同：直接转发给回调
  override fun onChanged(it: T?) {
    callback.invoke(it)
  }
}
