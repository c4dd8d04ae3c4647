/*
 * Writes every entry of the map as a string into one private preference file, saved together by a
 * single asynchronous apply.
 */
package app.device

import android.content.Context

object CacheWriter {
    /** Stores [values] in the preference file [name]. */
    @JvmStatic
    fun write(context: Context, name: String, values: Map<String, String>) {
        val editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit()
        values.forEach { (key, value) -> editor.putString(key, value) }
        editor.apply()
    }
}
