package com.zenlazo.learn.app.grammar.detail

import android.view.View
import androidx.fragment.app.Fragment
import app.functions.NoArgFunction
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.navToGrammarCollectSheet
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.dict.common.OpResult
import com.zenlazo.learn.app.grammar.common.Grammar
import com.zenlazo.learn.app.grammar.common.GrammarInter
import com.zenlazo.learn.common.ext.request
import url.toImageUrl

/** Deletes the grammar's note on the server; the outcome goes to detailLiveData (an empty note on success). */
fun grammarNoteDeleteListener(vm: GrammarDetailViewModel, g: Grammar) = NoArgFunction {
    vm.request({ apiService().deleteGrammarNote(AccountHelper.currentUserId(), hashMapOf("grammarId" to g.objectId)) }, {
        vm.detailLiveData.value = OpResult(g.objectId, "")
    }, { vm.detailLiveData.value = OpResult(false, g.objectId, g.note ?: "", it.errorMsg) })
    Unit
}

/** A tap on an explanation's picture opens it full screen. */
fun grammarDetailInterListener(inter: GrammarInter): (View) -> Unit = {
    if (!inter.image.isNullOrEmpty()) appViewModel.imagePreviewEvent.value = ("/image/grammar/" + inter.image).toImageUrl()
}

/** Tells that [grammar] went into the default book, with a way to choose other books. */
fun showGrammarSnackbar(fragment: Fragment, view: View, grammar: Grammar): Snackbar =
    Snackbar.make(view, "已收藏到默认语法本", Snackbar.LENGTH_LONG)
        .setAction("选择语法本") { fragment.navToGrammarCollectSheet(grammar) }
        .apply { show() }
