/*
 * When invoked, passes a fixed privacy agreement page address to navToWebViewFromView on the held
 * TextView.
 */
package com.zenlazo.learn.app.common.ext

import android.widget.TextView
import app.functions.NoArgFunction

internal class PrivacyAgreementLink(private val view: TextView) : NoArgFunction<Unit> {
    override fun invoke() = view.navToWebViewFromView(
        "https://api.company.example/app_privacy_agreement.html"
    )
}
