package com.zenlazo.learn.app.common.weight.recyclerview

import android.content.Context
import android.widget.TextView
import com.yanzhenjie.recyclerview.widget.DefaultLoadMoreView
import com.zenlazo.learn.R

/** The lists' load-more footer: loading, failed (tap to retry), no more, or [emptyText] for a list with nothing. */
class DefineLoadMoreView(context: Context, private val emptyText: String) : DefaultLoadMoreView(context) {
    fun startLoading() = onLoading()

    override fun onLoadFinish(dataEmpty: Boolean, hasMore: Boolean) {
        super.onLoadFinish(dataEmpty, hasMore)
        if (dataEmpty && !hasMore) findViewById<TextView>(R.id.tv_load_more_message)?.text = emptyText
    }
}
