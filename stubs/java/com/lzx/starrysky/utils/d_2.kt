// Stand-in for StarrySky's player settings object (com.lzx.starrysky), read by the app under its
// renamed name d_2: the cache switch, kept in the player's own preference file. a is the file,
// c the settings' properties and d the cache switch's delegate (b: the settings object).
package com.lzx.starrysky.utils

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class d_2 {
    /** The player's preference file, opened on first use with the context in KtPreferences.b. */
    @JvmField
    val a: Lazy<SharedPreferences> = lazy {
        KtPreferences.b!!.getSharedPreferences("StarrySkyConstant", Context.MODE_PRIVATE)
    }

    /** A boolean setting of the settings object b, stored under the property's name; false when absent. */
    class BooleanSetting(@JvmField val b: Any?) : ReadWriteProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
            (b as d_2).a.value.getBoolean(property.name, false)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) =
            (b as d_2).a.value.edit().putBoolean(property.name, value).apply()
    }

    companion object {
        @JvmField
        val d = BooleanSetting(d_2())

        /** Whether the player caches what it plays. */
        var KEY_CACHE_SWITCH: Boolean by d

        @JvmField
        val c: Array<KProperty<*>> = arrayOf(::KEY_CACHE_SWITCH)
    }
}
