// Stand-in for StarrySky's notification ImageLoader (com.lzx.starrysky), which no registry here
// serves: holds the cover loader (renamed field a) and the context (renamed field b).
package com.lzx.starrysky.notification.imageloader

import android.content.Context
import app.image.BitmapLoader

class ImageLoader(context: Context?) {
    @JvmField
    var a: BitmapLoader? = null

    @JvmField
    val b: Context? = context
}
