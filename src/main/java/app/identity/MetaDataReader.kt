/*
 * Reads one entry from this application's manifest meta-data and returns it as text.
 */
package app.identity

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

import com.zenlazo.learn.common.base.app

object MetaDataReader {
    fun getMetaData(key: String?): String {
        var applicationInfo: ApplicationInfo? = null
        try {
            applicationInfo = app().packageManager.getApplicationInfo(app().packageName, PackageManager.GET_META_DATA)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        if (applicationInfo != null) {
            val metaData = applicationInfo.metaData
            if (metaData != null) {
                // String templating turns a key missing from the bundle into the text "null", not
                // an empty string.
                return "${metaData.get(key)}"
            }
        }
        // Reached when the package lookup fails or the app declares no meta-data.
        return ""
    }
}
