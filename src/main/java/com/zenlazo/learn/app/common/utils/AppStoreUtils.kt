package com.zenlazo.learn.app.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the app's page in an installed app store, or a web page in the browser. */
object AppStoreUtils {
    private val markets = listOf(
        "com.huawei.appmarket", "com.xiaomi.market", "com.oppo.market", "com.bbk.appstore",
        "com.tencent.android.qqdownloader", "com.android.vending",
    )

    /** The first app store installed on the device; empty when there is none. */
    @JvmStatic
    fun getMarketPackage(context: Context): String =
        markets.firstOrNull { runCatching { context.packageManager.getPackageInfo(it, 0) }.isSuccess } ?: ""

    @JvmStatic
    fun openBrowser(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Opens this app's page in [marketPackage]; [newTask] starts it in its own task. */
    @JvmStatic
    fun launchAppStore(context: Context, marketPackage: String, newTask: Boolean) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)).setPackage(marketPackage)
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
