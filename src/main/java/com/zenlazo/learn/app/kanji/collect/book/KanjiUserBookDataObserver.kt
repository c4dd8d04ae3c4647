/*
 * Keeps a user-book list adapter in step with two app-wide LiveData streams. A changed book is
 * inserted, moved to the top as the new default, or renamed in place. An incoming default clears
 * def on every other row. A selected book is removed by matching objectId.
 */
package com.zenlazo.learn.app.kanji.collect.book

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.kanji.common.KanjiUserBook

/**
 * 功能：用户单词本数据监听
 */
fun LifecycleOwner.userBookDataObserver(listAdapter: BaseQuickAdapter<KanjiUserBook, *>,recyclerView: RecyclerView?) {
    appViewModel.userBookChanged.observe(this) {
        // Stays -1 when no row shares the objectId. When the incoming book is the default, every
        // row's def is cleared and only the match gets it.def back.
        var index = -1
        listAdapter.data.forEachIndexed { i, userBook ->
            if (it.def == 1) {
                userBook.def = 0
            }
            if (userBook.objectId == it.objectId) {
                index = i
                userBook.def = it.def
            }
        }
        when {
            //插入
            index == -1 -> {
                if (it.def == 1) {
                    listAdapter.addData(0, it)
                    listAdapter.notifyDataSetChanged()
                } else {
                    // New non-default books go after the first row, which holds the default; with
                    // no rows they go first.
                    listAdapter.addData(minOf(1, listAdapter.data.size), it)
                }
            }
            //设置默认
            it.def == 1 && index > 0 -> {
                // Carries the old row's count over to the replacement. A default already at index
                // 0 skips this branch and is only renamed.
                it.num = listAdapter.data[index].num
                listAdapter.remove(index)
                listAdapter.addData(0, it)
                listAdapter.notifyDataSetChanged()
                recyclerView?.scrollToPosition(0)
            }
            //更新
            else -> {
                listAdapter.data[index].name = it.name
                listAdapter.notifyItemChanged(index)
            }
        }
    }
    appViewModel.userBookSelected.observe(this) {
        //移除当前书籍
        for (index in 0 until listAdapter.data.size){
            if (listAdapter.data[index].objectId == it.objectId){
                // Stops right after removing, so the shifted indices are never read.
                listAdapter.remove(index)
                break
            }
        }
    }
}
