/*
 * Default positive-button action of the cancelable showMessage overload; does nothing.
 */
package com.zenlazo.learn.app.common.ext

import app.functions.NoArgFunction

// 空操作的默认回调
internal object DefaultPositiveAction : NoArgFunction<Unit> {
    override fun invoke() { /* no-op */ }
}
