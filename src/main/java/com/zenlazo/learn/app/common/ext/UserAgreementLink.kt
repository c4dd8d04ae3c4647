/*
 * When invoked, calls navToWebViewFromView on the held TextView with a fixed user agreement page
 * address.
 */
package com.zenlazo.learn.app.common.ext

import android.widget.TextView
import app.functions.NoArgFunction

internal class UserAgreementLink(private val view: TextView) : NoArgFunction<Unit> {
    override fun invoke() = view.navToWebViewFromView(
        "https://api.company.example/app_user_agreement.html"
    )
}
