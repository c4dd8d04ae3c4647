package com.zenlazo.learn.app.common.utils

import android.content.Context

/** The player's cache of what it plays, kept in the app's cache. */
class AndroidVideoCache(val context: Context)
