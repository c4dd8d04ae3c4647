package com.zenlazo.learn.app.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens an app's page in an app store installed on the device, or a web page. */
object MarketUtils {

    /** The package of an installed app store that opens market:// links; null when none does. */
    fun getMarketPackage(context: Context): String? {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
        val stores = context.packageManager.queryIntentActivities(intent, 0).map { it.activityInfo.packageName }
        val resolved = intent.resolveActivity(context.packageManager)?.packageName
        return if (resolved in stores) resolved else stores.firstOrNull()
    }

    fun openMarket(context: Context, marketPackage: String?, appPackage: String, newTask: Boolean) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackage")).setPackage(marketPackage)
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun openUrl(context: Context, url: String) = context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /** This app's page in the store, or its web page when no store is installed. */
    fun rateApp(activity: Activity) {
        val market = getMarketPackage(activity)
        if (market.isNullOrEmpty()) openUrl(activity, "https://a.app.qq.com/o/simple.jsp?pkgname=${activity.packageName}")
        else openMarket(activity, market, activity.packageName, false)
    }
}
