/*
 * Int callback that ignores the page index and does nothing.
 */
package com.zenlazo.learn.app.common.ext

import app.functions.OneArgFunction

internal object PageSelectedNoOp : OneArgFunction<Int, Unit> {
    override fun invoke(p: Int) { /* no-op */ }
}
