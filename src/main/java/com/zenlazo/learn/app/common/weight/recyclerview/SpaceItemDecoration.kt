package com.zenlazo.learn.app.common.weight.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A gap of [space] pixels below each item of a vertical list; below the last one only if [lastSpace]. */
class SpaceItemDecoration(private val space: Int, private val lastSpace: Boolean = true) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = position == (parent.adapter?.itemCount ?: 0) - 1
        outRect.bottom = if (last && !lastSpace) 0 else space
    }
}
