/*
 * Backs the dictionary word detail screen: it loads a word's entry from the API or from the local
 * word table, and adds or removes the word and its examples in the user's collect books. Each
 * action builds a parameter map, hands an API call to the shared request helpers, and reports
 * through one of the MutableLiveData fields that the screen observes. searchWord must run before
 * the argument-free getWordDetail, which does nothing while wordSearch is null. Adding or removing
 * a word in the default collection also updates the stored word row and broadcasts the change on
 * appViewModel.wordCollectEvent.
 */
package com.zenlazo.learn.app.dict.detail

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import collect.CollectResult
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.dict.common.BookWordRef
import com.zenlazo.learn.app.dict.common.DExampleUserBook
import com.zenlazo.learn.app.dict.common.DTopWord
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.common.OpResult
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.word.utils.WordListUtils
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.ext.requestCollect
import app.dict.dao.WordDao
import kotlinx.coroutines.launch
import org.json.JSONArray
import app.result.Result2
import com.zenlazo.learn.common.ext.launchRequest

class DictWordDetailViewModel : BaseViewModel() {

    /**
     * Set by searchWord; its word, kana and objectId become the request map of getWordDetail().
     */
    var wordSearch: DWordSearch? = null

    /**
     * Filled both by the API load and by the local lookup getWordDetail(wordId), which wraps its
     * row in a DTopWord with an empty first argument.
     */
    val wordDetail = MutableLiveData<Result2<DTopWord>>()

    val deleteResult = MutableLiveData<Result2<Any>>()
    val collectResult = MutableLiveData<Result2<Any>>()
    val collectEvent = MutableLiveData<OpResult>()
    /**
     * Holds the outcome of adding or removing a word in the default collection: the success flag,
     * the collected state the word should now show, and its id.
     */
    val wordCollectState = MutableLiveData<CollectResult>()
    /**
     * Set by the example-removal callbacks built in DeleteExampleCollectSuccess and
     * DeleteExampleCollectError.
     */
    val exampleCollectUiState = MutableLiveData<CollectUiState2>()
    val userBookList = MutableLiveData<Result2<ArrayList<DUserBook>>>()
    val exampleCollectState = MutableLiveData<CollectResult>()
    val exampleUserBookList = MutableLiveData<Result2<ArrayList<DExampleUserBook>>>()

    val wordCollectUiState = MutableLiveData<CollectUiState2>()

    /**
     * 搜索
     */
    fun searchWord(word: String, kana: String, wordId: String) {
        // The constructor takes only word and kana, so the id is assigned afterwards.
        wordSearch = DWordSearch(word, kana).apply {
            objectId = wordId
        }
        getWordDetail()
    }

    /** The dictionary-word DAO, as the local helpers of this screen read it. */
    val wordDao: WordDao get() = wordDao()

    /**
     * Fetched on every call instead of being kept in a field.
     */
    private fun wordDao() : WordDao{
        return AppDatabase.getInstance().getWordDao()
    }

    /**
     * 获取词详情
     */
    fun getWordDetail() {
        // With no prior searchWord there is nothing to send, so the call is skipped without any
        // result being posted.
        if (wordSearch == null) {
            return
        }
        val map = HashMap<String, String>()
        map["word"] = wordSearch!!.word
        map["kana"] = wordSearch!!.kana
        map["wordId"] = wordSearch!!.objectId
        request(
            block = {
                getApiService().getWordDetail(AccountHelper.getUserId(), map)
            },
            state = wordDetail,
            localBlock = {
                it?.let {
                    // Only a non-empty single list is cached; a null result or an empty list
                    // leaves the local table untouched.
                    if (!it.single.isNullOrEmpty()) {
                        val dao = wordDao()
                        // formats the list in place before it is stored
                        WordListUtils.formatDWordInters(it.single)
                        dao.insertAll(it.single)
                    }
                }
                true
            }
        )
    }

    /**
     * Reads only the local table. A missing row gives a DTopWord with an empty list, and a
     * database failure is swallowed, which leaves wordDetail unchanged.
     */
    fun getWordDetail(wordId : String) {
        viewModelScope.launch {
            runCatching {
                wordDao().findByObjectId(wordId)
            }.onSuccess {
                val list = ArrayList<DWord>()
                if (it != null) {
                    list.add(it)
                }
                // viewModelScope runs on the main thread, so setValue is allowed here.
                wordDetail.setValue(Result2.Success(DTopWord("", list)))
            }.onFailure {
            }
        }
    }

    /**
     * 收藏判断
     */
    fun dictWordCollectIsToUserbook(wordId: String) {
        val map = HashMap<String, String>()
        map["wordId"] = wordId
        // The books that already hold the word arrive in userBookList.
        request(
            block = { getApiService().dictWordCollectIsToUserbook(AccountHelper.getUserId(), map) },
            state = userBookList,
        )
    }

    /**
     * 收藏判断例句
     */
    fun exampleCollectIsToUserbook(exId: String) {
        val map = HashMap<String, String>()
        map["exampleId"] = exId
        // The example books that already hold the example arrive in exampleUserBookList.
        request(
            block = { getApiService().exampleCollectIsToUserbook(AccountHelper.getUserId(), map) },
            state = exampleUserBookList,
        )
    }

    // 删除收藏
    fun deleteDictWordCollect(dWord: DWord) {
        val map = HashMap<String, String>()
        map["wordId"] = dWord.objectId
        // localBlock marks both the passed dWord and the stored row as not collected; if the row
        // is not stored, only the in-memory dWord changes.
        requestCollect(
            block = { getApiService().deleteDefaultWordCollect(AccountHelper.getUserId(), map) },
            success = {
                wordCollectState.setValue(CollectResult(true, false, dWord.objectId))
                appViewModel.wordCollectEvent.setValue(BookWordRef(dWord.objectId, false))
            },
            error = {
                wordCollectState.setValue(CollectResult(false, isCollection = true, wordId = dWord.objectId, message = it.errorMsg))
            },
            localBlock = {
                dWord.collect = false
                val dao = wordDao()
                val localData = dao.findByObjectId(dWord.objectId)
                localData?.let {
                    it.collect = false
                    dao.updateWord(it)
                }
                true
            }
        )
    }

    // 收藏
    fun dictWordCollect(dWord: DWord) {
        val map = HashMap<String, String>()
        map["wordId"] = dWord.objectId
        // This mirrors deleteDictWordCollect with the flags reversed, so a failed add reports
        // isCollection = false.
        requestCollect(
            block = { getApiService().dictWordCollect(AccountHelper.getUserId(), map) },
            success = {
                wordCollectState.setValue(CollectResult(true, true, dWord.objectId))
                appViewModel.wordCollectEvent.setValue(BookWordRef(dWord.objectId, true))
            },
            error = {
                wordCollectState.setValue(CollectResult(false, isCollection = false, wordId = dWord.objectId, message = it.errorMsg))
            },
            localBlock = {
                dWord.collect = true
                val dao = wordDao()
                val localData = dao.findByObjectId(dWord.objectId)
                localData?.let {
                    it.collect = true
                    dao.updateWord(it)
                }
                true
            }
        )
    }

    /**
     * Saves which collect books hold the word: "s" the books newly checked, "d" the books unchecked
     * since [originCollects] (JSON arrays of book ids).
     */
    fun dictWordCollectToUserbook(wordId: String, userbookList: List<DUserBook>, originCollects: BooleanArray) {
        // For example, with books A, B, C, originCollects [true, false, true] and current collect
        // flags [true, true, false], s becomes ["B"] and d becomes ["C"], while A is in neither.
        // originCollects must be at least as long as the list, or the indexing throws.
        val save = JSONArray()
        val delete = JSONArray()
        userbookList.forEachIndexed { i, book ->
            val before = originCollects[i]
            if (book.collect && !before) save.put(book.objectId)
            if (!book.collect && before) delete.put(book.objectId)
        }
        // Both arrays are sent as JSON text, so when nothing changed the request still goes out
        // with "[]" for each.
        val map = hashMapOf("wordId" to wordId, "s" to save.toString(), "d" to delete.toString())
        requestCollect(
            block = { addWordCollectRequest(map) },
            success = DictWordCollectToUserbookSuccess(this, userbookList, wordId),
            error = DictWordCollectToUserbookFailure(this, originCollects, wordId),
            localBlock = { dictWordCollectToUserbookLocal(this, wordId, userbookList) }
        )
    }

    // 删除笔记
    fun deleteWordNote(dWord: DWord) {
        val map = HashMap<String, String>()
        map["wordId"] = dWord.objectId
        // The request, both outcomes and the local update are all handled by the DeleteWordNote
        // helpers, which get this view model and dWord.
        requestCollect(
            block = { deleteWordNoteRequest(map) },
            success = DeleteWordNoteSuccess(this, dWord),
            error = DeleteWordNoteFailure(this, dWord),
            localBlock = { deleteWordNoteLocal(dWord, this) }
        )
    }

    /** The result of a word's error report. */
    val reportResult = MutableLiveData<Result2<Any>>()

    /** Sends the user's report of an error in the word's entry; [reportResult] gets the result. */
    fun wordErrorReport(wordId: String, content: String) {
        // The result lands in reportResult, the same field exampleErrorReport uses.
        launchRequest({ getApiService().addWordErrorReport(AccountHelper.getUserId(), mapOf("wordId" to wordId, "content" to content)) }, reportResult)
    }

    /**
     * Saves which example books hold the example: "s" the books newly checked, "d" the books
     * unchecked since [originCollects] (JSON arrays of book ids).
     */
    fun exampleCollectToUserbook(exId: String, books: List<DExampleUserBook>, originCollects: BooleanArray) {
        val save = JSONArray()
        val delete = JSONArray()
        // Uses the same before-and-after diff as dictWordCollectToUserbook, so the same length
        // rule for originCollects applies.
        books.forEachIndexed { i, book ->
            if (book.collect && !originCollects[i]) save.put(book.objectId)
            if (!book.collect && originCollects[i]) delete.put(book.objectId)
        }
        val map = hashMapOf("exampleId" to exId, "s" to save.toString(), "d" to delete.toString())
        // Unlike the word version, there is no localBlock here; the success handler receives the
        // save and delete arrays built above.
        requestCollect(
            block = { exampleCollectToUserbookRequest(map) },
            success = { ExampleCollectToUserbookSuccess(save, delete, this).invoke(it) },
            error = { ExampleCollectToUserbookFailure(this, exId).invoke(it) }
        )
    }

    /** Sends the user's report of an error in an example; [reportResult] gets the result. */
    fun exampleErrorReport(exampleId: String, content: String) {
        // Both report methods post to reportResult, so an observer can't tell from the value alone
        // which report finished.
        launchRequest({ exampleErrorReportRequest(hashMapOf("exampleId" to exampleId, "content" to content)) }, reportResult)
    }
}
