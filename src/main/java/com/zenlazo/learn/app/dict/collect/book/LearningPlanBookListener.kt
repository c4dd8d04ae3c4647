package com.zenlazo.learn.app.dict.collect.book

import androidx.lifecycle.LifecycleOwner
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.dict.common.DUserBook

/**
 * Marks a collect book as learned by a plan once its words joined one (AppViewModel's
 * learningBookEvent carries the book's id), then tells [onChanged].
 */
fun listenerLearningPlanBook(owner: LifecycleOwner, adapter: DictUserBookAdapter, onChanged: ((DUserBook) -> Unit)?) {
    appViewModel.learningBookEvent.observe(owner) { bookId ->
        val index = adapter.data.indexOfFirst { it.objectId == bookId }
        if (index < 0) return@observe
        val book = adapter.data[index]
        book.learning = true
        adapter.notifyItemChanged(index)
        onChanged?.invoke(book)
    }
}
