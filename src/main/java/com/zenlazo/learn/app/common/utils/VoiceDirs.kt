package com.zenlazo.learn.app.common.utils

import java.io.File

/** The folders the sentence voices are downloaded to, under the app's cache. */
object VoiceDirs {
    fun conversationDir(): File = dir("conversation")

    fun emergencyDir(): File = dir("emergency")

    private fun dir(name: String): File = File(AppStorage.cacheDir(), "voice/$name").apply { mkdirs() }
}
