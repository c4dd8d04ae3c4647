/*
 * Forwards each LiveData value to a stored function for kinds 0 to 11, or shows it as a String
 * message on a BaseFragment target for any other kind.
 */
package com.zenlazo.learn.app.word

import androidx.lifecycle.Observer
import fragment.BaseFragment

/*
 * 调度器
 */
class DispatchingObserver<T>(
    val target: Any,
    val kind: Int
) : Observer<T> {

    constructor(action: (T) -> Unit, kind: Int) : this(action as Any, kind)

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(it: T) {
        when (kind) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 -> {
                (target as (Any?) -> Unit).invoke(it)
            }
            else -> {
                (target as BaseFragment<*>).showMessage(it as String)
            }
        }
    }
}
