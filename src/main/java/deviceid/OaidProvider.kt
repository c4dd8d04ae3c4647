package deviceid

import android.content.Context

/** Reads the device's advertising id (OAID) from its maker's provider; null where it has none. */
interface OaidProvider {
    fun getOaid(context: Context?): String?
}
