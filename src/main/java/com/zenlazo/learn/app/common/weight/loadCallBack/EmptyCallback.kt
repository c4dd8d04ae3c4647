/*
 * Empty-list page for LoadSir, inflated from the layout_empty layout.
 */
package com.zenlazo.learn.app.common.weight.loadCallBack

import com.kingja.loadsir.callback.Callback
import com.zenlazo.learn.R

class EmptyCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_empty
}
