package com.zenlazo.learn.common.ext

import android.content.Context
import android.content.SharedPreferences
import com.zenlazo.learn.common.base.appContext

/**
 * The app's preference files. The owner a caller passes first (a context, a screen, a listener)
 * only names who asks: every file lives in the application's context.
 */
fun sp(name: String = "shared_file_config_all"): SharedPreferences =
    appContext().getSharedPreferences(name, Context.MODE_PRIVATE)

fun sp(owner: Any?, name: String): SharedPreferences = sp(name)

/** The same file read from an owner: `binding.sp("…")`, `handler.sp()`. */
@JvmName("spOf")
fun Any.sp(name: String = "shared_file_config_all"): SharedPreferences = sp(null, name)

fun sharedPrefs(owner: Any?, name: String): SharedPreferences = sp(name)

/** Stores a value under its own type and applies the edit. */
fun SharedPreferences.put(key: String, value: Any?) {
    val editor = edit()
    when (value) {
        is Boolean -> editor.putBoolean(key, value)
        is Int -> editor.putInt(key, value)
        is Long -> editor.putLong(key, value)
        is Float -> editor.putFloat(key, value)
        null -> editor.remove(key)
        else -> editor.putString(key, value.toString())
    }
    editor.apply()
}

/** The same write called with the preferences first: `putBoolean(prefs, key, value)`. */
@JvmName("putTo")
fun put(prefs: SharedPreferences, key: String, value: Any?) = prefs.put(key, value)

/** Stores the app's font scale where FontScale reads it. */
fun SharedPreferences.putFontScale(scale: Float) = put(app.theme2.FontScale.KEY, scale)
