package com.zenlazo.learn.app.grammar.detail

import androidx.lifecycle.MutableLiveData
import app.result.Result2
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.dict.common.OpResult
import com.zenlazo.learn.app.grammar.common.Grammar
import com.zenlazo.learn.app.grammar.common.GrammarBook
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import com.zenlazo.learn.app.grammar.common.GrammarUserBook
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request

/**
 * One grammar point: the study screen's at the saved position of its book ([loadGrammar]), the
 * detail sheet's by the search row it opens with ([loadDetail]); note and collect results, the
 * collect sheet's books.
 */
class GrammarDetailViewModel : BaseViewModel() {

    /** The book studied, with its current (zero-based) position. */
    var grammarBook: GrammarBook? = null

    /** The search row the detail sheet shows. */
    var detail: GrammarSearch? = null

    val grammarLiveData = MutableLiveData<Result2<Grammar>>()

    /** A note deleted (or not). */
    val detailLiveData = MutableLiveData<OpResult>()

    val collectLiveData = MutableLiveData<CollectUiState2>()

    /** The book's grammar at its current position, through the members' route; none there gives an empty grammar. */
    fun loadGrammar() {
        val book = grammarBook ?: return
        val map = hashMapOf("page" to "${book.current}", "size" to "1", "grammarBookId" to book.objectId)
        request({ apiService().findGrammarList(AccountHelper.currentUserId(), map) }, { list ->
            if (list.isEmpty()) {
                grammarLiveData.value = Result2.Success(Grammar())
            } else {
                request({ apiService().getVipGrammarById(AccountHelper.currentUserId(), list[0].objectId) }, grammarLiveData)
            }
        }, { grammarLiveData.value = Result2.Error(it) })
    }

    /** The sheet's grammar: [route] 0 asks the free route, another the members' route. */
    fun loadDetail(route: Int) {
        val id = detail?.objectId ?: return
        val userId = AccountHelper.currentUserId()
        request({ if (route == 0) apiService().getFreeGrammarById(userId, id) else apiService().getVipGrammarById(userId, id) }, grammarLiveData)
    }

    /** The user's grammar books, each telling whether it holds the grammar the collect sheet shows. */
    val userBooks = MutableLiveData<Result2<ArrayList<GrammarUserBook>>>()

    /** The collect sheet's save: the grammar's collect state after it. */
    val collectSaveLiveData = MutableLiveData<CollectUiState2>()

    fun loadUserBooks(grammarId: String) {
        request({ apiService().checkGrammarUserBookCollect(AccountHelper.currentUserId(), hashMapOf("grammarId" to grammarId)) }, userBooks)
    }

    /** Puts the grammar in exactly the [books] marked collect; [toDefault] sends later collects straight to the default book. */
    fun collectToUserBooks(grammarId: String, books: List<GrammarUserBook>, toDefault: Boolean) {
        val ids = books.filter { it.collect }.joinToString(";") { it.objectId }
        val body = hashMapOf("grammarId" to grammarId, "bookIds" to ids, "collectDef" to if (toDefault) "1" else "0")
        request({ apiService().addGrammarUserBookCollectState(AccountHelper.currentUserId(), body) }, {
            collectSaveLiveData.value = CollectUiState2(true, it.collectCount, it.collectDef, grammarId)
        }, { collectSaveLiveData.value = CollectUiState2(false, 0, false, grammarId, errorMsg = it.errorMsg) })
    }

    /** Saves the grammar's note; the outcome goes to the app-wide note event the detail screens hear. */
    fun updateGrammarNote(grammarId: String, note: String) {
        request({ apiService().addGrammarNote(AccountHelper.currentUserId(), hashMapOf("grammarId" to grammarId, "note" to note)) }, {
            appViewModel.noteEvent.value = OpResult(grammarId, note)
        }, { appViewModel.noteEvent.value = OpResult(false, grammarId, note, it.errorMsg) })
    }

    /** An error report sent (or not). */
    val reportResult = MutableLiveData<Result2<Any>>()

    fun grammarErrorReport(grammarId: String, content: String) {
        request({ apiService().addGrammarErrorReport(AccountHelper.currentUserId(), hashMapOf("grammarId" to grammarId, "content" to content)) }, reportResult)
    }
}
