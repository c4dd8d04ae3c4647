/*
 * Negative-button action used by the non-cancelable showMessage overload; does nothing.
 */
package com.zenlazo.learn.app.common.ext

import app.functions.NoArgFunction

internal object FixedNegativeAction : NoArgFunction<Unit> {
    override fun invoke() { }
}
