/*
 * Wraps a no-argument action as a MaterialDialog click callback. The callback discards the dialog
 * argument and calls positiveAction.
 */
package com.zenlazo.learn.app.common.ext

import com.afollestad.materialdialogs.MaterialDialog
import app.functions.NoArgFunction
import app.functions.OneArgFunction

internal class PositiveActionListener(
    private val positiveAction: NoArgFunction<Unit>
) : OneArgFunction<MaterialDialog, Unit> {
    override fun invoke(it: MaterialDialog) { positiveAction() }
}
