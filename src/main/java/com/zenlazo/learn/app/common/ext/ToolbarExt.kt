package com.zenlazo.learn.app.common.ext

import androidx.appcompat.widget.Toolbar
import com.zenlazo.learn.R

/** The toolbar's back (navigation) button, described 返回, runs [action] with the toolbar; a layout that gives no back icon gets the app's. */
fun Toolbar.setNavigationClick(action: (Toolbar) -> Unit) {
    if (navigationIcon == null) setNavigationIcon(R.drawable.icon_back)
    navigationContentDescription = "返回"
    setNavigationOnClickListener(ToolbarCloseClickListener(action, this))
}

/** The same, with the action first. */
fun setNavigationClick(action: (Toolbar) -> Unit, toolbar: Toolbar) = toolbar.setNavigationClick(action)

/** The toolbar shows [title] and its back button runs [action]. */
fun Toolbar.setupToolbar(title: String, action: (Toolbar) -> Unit) {
    this.title = title
    setNavigationClick(action)
}

@JvmName("setupToolbarOf")
fun setupToolbar(toolbar: Toolbar, title: String, action: (Toolbar) -> Unit) = toolbar.setupToolbar(title, action)
