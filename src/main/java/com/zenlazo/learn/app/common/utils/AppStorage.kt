package com.zenlazo.learn.app.common.utils

import com.zenlazo.learn.common.base.appContext
import java.io.File

/** Where the app keeps its files. */
object AppStorage {
    fun cacheDir(): File = appContext().cacheDir
}
