/*
 * Supplies an identifier kept in private shared preferences. The first read creates it as a random
 * UUID with its dashes removed.
 */
package app.identity

import android.content.Context
import android.text.TextUtils

import com.zenlazo.learn.common.base.app

import java.util.UUID

object UniqueIdProvider {

    val uniqueId: String
        get() {
            val preferences = app().getSharedPreferences("pref_name_unique_id", Context.MODE_PRIVATE)
            var uniqueId = preferences.getString("unique_id", "")
            if (TextUtils.isEmpty(uniqueId)) {
                uniqueId = UUID.randomUUID().toString().replace("-", "")
                preferences.edit().putString("unique_id", uniqueId).apply()
            }
            // The assertion holds because a missing or empty stored value has just been replaced.
            return uniqueId!!
        }
}
