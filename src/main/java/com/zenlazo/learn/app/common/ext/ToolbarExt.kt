package com.zenlazo.learn.app.common.ext

import androidx.appcompat.widget.Toolbar

/** The toolbar's back (navigation) button runs [action] with the toolbar. */
fun Toolbar.setNavigationClick(action: (Toolbar) -> Unit) =
    setNavigationOnClickListener(ToolbarCloseClickListener(action, this))

/** The same, with the action first. */
fun setNavigationClick(action: (Toolbar) -> Unit, toolbar: Toolbar) = toolbar.setNavigationClick(action)

/** The toolbar shows [title] and its back button runs [action]. */
fun Toolbar.setupToolbar(title: String, action: (Toolbar) -> Unit) {
    this.title = title
    setNavigationClick(action)
}

@JvmName("setupToolbarOf")
fun setupToolbar(toolbar: Toolbar, title: String, action: (Toolbar) -> Unit) = toolbar.setupToolbar(title, action)
