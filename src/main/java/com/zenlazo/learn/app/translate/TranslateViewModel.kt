package com.zenlazo.learn.app.translate

import androidx.lifecycle.MutableLiveData
import app.util.AppUtils
import app.viewmodel.EventLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.common.base.appContext
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.put
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.network.AppException
import speech.SpeechSynthesizer
import java.io.File

/**
 * A text translated from one language to the other ([from] and [to]: jp or zh), and the
 * translations done so far, newest first, kept in the preferences.
 */
class TranslateViewModel : BaseViewModel() {
    var from = "jp"
    var to = "zh"

    val translateData = MutableLiveData<Translate>()
    val error = EventLiveData<AppException>()

    /** The clip of a text spoken, for the voice player. */
    val clip = EventLiveData<String>()
    val history: ArrayList<Translate> = load()

    fun switchLanguage() {
        from = to.also { to = from }
    }

    fun translate(content: String) {
        request(
            block = { apiService().translate(mapOf("from" to from, "to" to to, "content" to content)) },
            success = {
                addHistory(it)
                translateData.value = it
            },
            error = { error.value = it }
        )
    }

    fun speak(text: String) = speak(text, clip) { error.value = it }

    /** The translation goes to the top of the history; an earlier one of the same text and direction leaves it. */
    fun addHistory(translate: Translate) {
        history.removeAll { it.from == translate.from && it.src.content == translate.src.content }
        history.add(0, translate)
        while (history.size > MAX_HISTORY) history.removeAt(history.size - 1)
        save()
    }

    fun clearHistory() {
        history.clear()
        save()
    }

    private fun save() = sp().put(KEY_HISTORY, Gson().toJson(history))

    private fun load(): ArrayList<Translate> =
        sp().getString(KEY_HISTORY, null)?.let { Gson().fromJson(it, object : TypeToken<ArrayList<Translate>>() {}.type) } ?: arrayListOf()

    companion object {
        const val KEY_HISTORY = "key_translate_history"
        const val MAX_HISTORY = 100
    }
}

/** Speaks [text] with a member's speech token (the server refuses others): the path of its clip goes to [clip]. */
fun BaseViewModel.speak(text: String, clip: MutableLiveData<String>, error: (AppException) -> Unit) = request(
    block = { apiService().getTtsToken(AccountHelper.currentUserId()) },
    success = { token ->
        val file = File(appContext().cacheDir, "tts/${AppUtils.md5Hex(text)}.wav")
        clip.value = SpeechSynthesizer.synthesize(token.appKey, token.accessToken, text, file).path
    },
    error = error
)
