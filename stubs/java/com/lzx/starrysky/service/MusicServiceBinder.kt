// Stand-in for StarrySky's MusicServiceBinder (com.lzx.starrysky), which no registry here serves:
// the binder of the playback service with the cache settings the app hands it under the renamed
// fields d (cache), e (cache directory), f (largest cache size in bytes), g (notification settings);
// a() sets playback up.
package com.lzx.starrysky.service

import android.content.Context
import android.os.Binder
import com.lzx.starrysky.utils.d_2
import com.zenlazo.learn.app.common.utils.AndroidVideoCache
import java.io.File

class MusicServiceBinder(@JvmField val context: Context) : Binder() {
    @JvmField
    var d: AndroidVideoCache? = null

    @JvmField
    var e: String? = null

    @JvmField
    var f: Long = 0

    @JvmField
    var g: Any? = null

    /** Whether playback caches what it plays; set by a() from the stored cache switch. */
    @JvmField
    var cacheOn = false

    fun a() {
        cacheOn = d_2.KEY_CACHE_SWITCH && d != null && e != null
        if (cacheOn) File(e!!).mkdirs()
    }
}
