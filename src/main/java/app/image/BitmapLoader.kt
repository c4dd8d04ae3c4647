package app.image

import android.util.LruCache

/**
 * Loads the players' cover images, keeping those loaded by URL.
 */
class BitmapLoader {
    val cache = LruCache<String, Any>(32)
}
