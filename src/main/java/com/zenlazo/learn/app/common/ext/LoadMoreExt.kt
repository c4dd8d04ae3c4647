package com.zenlazo.learn.app.common.ext

import android.widget.TextView
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.yanzhenjie.recyclerview.widget.DefaultLoadMoreView
import com.zenlazo.learn.R

/**
 * The list's load-more footer: reaching the end of the list loads the next page through [loadMore],
 * a tap on the footer after a failed page tries again, and a list that stays empty shows [emptyText].
 */
fun SwipeRecyclerView.initFooter(emptyText: String, loadMore: SwipeRecyclerView.LoadMoreListener): DefaultLoadMoreView {
    val footer = object : DefaultLoadMoreView(context) {
        override fun onLoadFinish(dataEmpty: Boolean, hasMore: Boolean) {
            super.onLoadFinish(dataEmpty, hasMore)
            if (dataEmpty && !hasMore) findViewById<TextView>(R.id.tv_load_more_message)?.text = emptyText
        }
    }
    addFooterView(footer)
    setLoadMoreView(footer)
    setLoadMoreListener(loadMore)
    return footer
}

fun SwipeRecyclerView.setEmptyView(emptyText: String, loadMore: SwipeRecyclerView.LoadMoreListener) = initFooter(emptyText, loadMore)

/** The same, with the list first. */
@JvmName("setEmptyViewOf")
fun setEmptyView(recycler: SwipeRecyclerView, emptyText: String, loadMore: SwipeRecyclerView.LoadMoreListener) =
    recycler.initFooter(emptyText, loadMore)

fun SwipeRecyclerView.setEmptyMessage(emptyText: String, loadMore: SwipeRecyclerView.LoadMoreListener) = initFooter(emptyText, loadMore)
