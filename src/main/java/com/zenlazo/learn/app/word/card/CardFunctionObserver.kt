package com.zenlazo.learn.app.word.card

import androidx.lifecycle.Observer
import fragment.BaseFragment

/**
 * kind 17 ends the loading state of a BaseFragment target; any other kind hands the value to the
 * target function.
 */
class CardFunctionObserver<T>(val target: Any, val kind: Int) : Observer<T> {

    constructor(action: (T) -> Unit, kind: Int) : this(action as Any, kind)

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: T) {
        when (kind) {
            17 -> (target as BaseFragment<*>).dismissLoading()
            else -> (target as (T) -> Unit).invoke(value)
        }
    }
}
