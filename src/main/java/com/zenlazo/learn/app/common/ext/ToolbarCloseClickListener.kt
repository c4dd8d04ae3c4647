/*
 * Calls the stored action with the stored toolbar on any click, ignoring which view was clicked.
 */
package com.zenlazo.learn.app.common.ext

import android.view.View
import androidx.appcompat.widget.Toolbar

class ToolbarCloseClickListener(
    private val action: (Toolbar) -> Unit,
    private val toolbar: Toolbar,
) : View.OnClickListener {

    override fun onClick(view: View) {
        action(toolbar)
    }
}
