// Stand-in for StarrySky's KtPreferences (com.lzx.starrysky), which no registry here serves: the
// context that the player's preference files open with (the app reads it as the renamed field b).
package com.lzx.starrysky.utils

import android.content.Context

open class KtPreferences {
    companion object {
        @JvmField
        var b: Context? = null
    }
}
