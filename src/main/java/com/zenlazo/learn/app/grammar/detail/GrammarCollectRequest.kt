package com.zenlazo.learn.app.grammar.detail

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.ApiResponse
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.grammar.common.Grammar
import com.zenlazo.learn.common.network.AppException

/*
 * Collecting a grammar into the default book and taking it out: the server answers with the
 * grammar's collect state, which goes to the view model's collectLiveData.
 */
fun grammarCollectRequest(map: HashMap<String, String>): suspend () -> ApiResponse<Grammar> =
    { apiService().addDefaultGrammarUserBookCollectState(AccountHelper.currentUserId(), map) }

fun deleteGrammarCollectRequest(map: HashMap<String, String>): suspend () -> ApiResponse<Grammar> =
    { apiService().deleteDefaultGrammarCollectState(AccountHelper.currentUserId(), map) }

fun grammarCollectOnSuccess(vm: GrammarDetailViewModel): (Grammar) -> Unit = { g ->
    vm.collectLiveData.value = CollectUiState2(true, g.collectCount, g.collectDef, g.objectId)
}

fun deleteGrammarCollectOnSuccess(vm: GrammarDetailViewModel): (Grammar) -> Unit = grammarCollectOnSuccess(vm)

/** A failure keeps the grammar's state as it was. */
fun grammarCollectOnError(vm: GrammarDetailViewModel, g: Grammar): (AppException) -> Unit = {
    vm.collectLiveData.value = CollectUiState2(false, g.collectCount, g.collectDef, g.objectId, errorMsg = it.errorMsg)
}

fun deleteGrammarCollectOnError(vm: GrammarDetailViewModel, g: Grammar): (AppException) -> Unit = grammarCollectOnError(vm, g)
