package com.zenlazo.learn.common.ext.util

import android.util.Log

/**
 * The app's debug log, under one tag; the several names are the callers' own.
 */
object LogUtil {
    private const val TAG = "JapaneseLearn"

    fun log(msg: String?) {
        Log.d(TAG, msg.toString())
    }

    fun d(msg: String?) = log(msg)
    fun debug(msg: String?) = log(msg)
    fun logD(msg: String?) = log(msg)
    fun logDebug(msg: String?) = log(msg)
    fun logLifecycle(msg: String?) = log(msg)

    fun i(msg: String?) {
        Log.i(TAG, msg.toString())
    }

    fun info(msg: String?) = i(msg)
    fun logInfo(msg: String?) = i(msg)
}
