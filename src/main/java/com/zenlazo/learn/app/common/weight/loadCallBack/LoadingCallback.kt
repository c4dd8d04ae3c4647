/*
 * Loading page for LoadSir from layout_loading; onReloadEvent returning true consumes taps, so the
 * service's reload listener is not called.
 */
package com.zenlazo.learn.app.common.weight.loadCallBack

import android.content.Context
import android.view.View
import com.kingja.loadsir.callback.Callback
import com.zenlazo.learn.R

class LoadingCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_loading

    /** A tap while loading reloads nothing. */
    override fun onReloadEvent(context: Context?, view: View?): Boolean = true
}
