/*
 * Adapts a no-argument lambda to LoadSir's reload callback, ignoring the clicked view.
 */
package com.zenlazo.learn.app.common.ext

import android.view.View
import com.kingja.loadsir.callback.Callback
import java.io.Serializable

class ReloadClickListener(private val callback: () -> Unit) : Callback.OnReloadListener,
    Serializable {

    override fun onReload(v: View?) {
        callback()
    }
}
