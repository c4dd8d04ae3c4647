/*
 * Handles the buttons of an update prompt dialog. Neutral stores the offered version as ignored.
 * Positive sends the user to an app store or, failing that, to a web page. Every button ends by
 * dismissing the dialog.
 */
package app.update

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils

import com.zenlazo.learn.app.common.utils.AppStoreUtils

class UpdateDialogListener(val prompt: UpdatePrompt) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // BUTTON_NEGATIVE only dismisses.
        when (which) {
            DialogInterface.BUTTON_NEUTRAL -> {
                val version: String = prompt.updateInfo.version
                // Remembers this version as ignored.
                prompt.context.getSharedPreferences("ezy.update.prefs", Context.MODE_PRIVATE).edit().putString("ezy.update.prefs.ignore", version).apply()
            }
            DialogInterface.BUTTON_POSITIVE -> {
                val context = prompt.context
                val marketPackage: String = AppStoreUtils.getMarketPackage(context)
                // An empty market package leads straight to the browser, and a store launch that
                // throws falls back to the same page.
                if (TextUtils.isEmpty(marketPackage)) {
                    AppStoreUtils.openBrowser(context, "https://a.app.qq.com/o/simple.jsp?pkgname=com.example.japanese.word")
                } else {
                    try {
                        AppStoreUtils.launchAppStore(context, marketPackage, true)
                    } catch (e: Exception) {
                        AppStoreUtils.openBrowser(context, "https://a.app.qq.com/o/simple.jsp?pkgname=com.example.japanese.word")
                    }
                }
            }
        }

        // Runs after either branch and also for any other button value.
        dialog.dismiss()
    }
}
