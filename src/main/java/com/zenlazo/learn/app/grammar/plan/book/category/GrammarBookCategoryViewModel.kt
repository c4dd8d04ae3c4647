/*
 * Fetches the grammar-book categories and flattens every category's second-level list into items,
 * in category order. items is then posted through itemsResult.
 */
package com.zenlazo.learn.app.grammar.plan.book.category

import androidx.lifecycle.MutableLiveData
import app.result.Result2
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.grammar.common.GrammarBookCategorySecond
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request

/** The grammar books' categories, their second-level categories in one list ([items]). */
class GrammarBookCategoryViewModel : BaseViewModel() {

    val items = ArrayList<GrammarBookCategorySecond>()

    val itemsResult = MutableLiveData<Result2<ArrayList<GrammarBookCategorySecond>>>()

    fun load() {
        request({ apiService().getGrammarBookCategories() }, { categories ->
            items.clear()
            categories.forEach { items.addAll(it.list) }
            itemsResult.value = Result2.Success(items)
        }, { itemsResult.value = Result2.Error(it) })
    }
}
