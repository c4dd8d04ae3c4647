/*
 * Default negative-button action for showMessage; invoking it has no effect.
 */
package com.zenlazo.learn.app.common.ext

import app.functions.NoArgFunction

internal object DefaultNegativeAction : NoArgFunction<Unit> {
    override fun invoke() {}
}
