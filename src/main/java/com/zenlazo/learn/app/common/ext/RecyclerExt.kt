package com.zenlazo.learn.app.common.ext

import androidx.recyclerview.widget.RecyclerView

/** Gives the list its layout manager and adapter. */
fun <T : RecyclerView> T.setupRecycler(layoutManager: RecyclerView.LayoutManager, adapter: RecyclerView.Adapter<*>): T {
    this.layoutManager = layoutManager
    this.adapter = adapter
    return this
}

/** The same, with the list first. */
@JvmName("setupRecyclerOf")
fun <T : RecyclerView> setupRecycler(recycler: T, layoutManager: RecyclerView.LayoutManager, adapter: RecyclerView.Adapter<*>): T =
    recycler.setupRecycler(layoutManager, adapter)
