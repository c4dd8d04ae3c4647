package com.zenlazo.learn.app.common.ext

import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.zenlazo.learn.app.common.weight.recyclerview.DefineLoadMoreView

/**
 * The list's load-more footer: reaching the end of the list loads the next page through [loadMore],
 * a tap on the footer after a failed page tries again, and a list that stays empty shows [emptyText].
 */
fun SwipeRecyclerView.initFooter(emptyText: String, loadMore: SwipeRecyclerView.LoadMoreListener): DefineLoadMoreView {
    val footer = DefineLoadMoreView(context, emptyText)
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
