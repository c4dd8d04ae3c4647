package com.zenlazo.learn.app.exam.history

import androidx.lifecycle.MutableLiveData
import app.result.Result2
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.exam.common.ExamLastPaperRecord
import com.zenlazo.learn.app.exam.common.ExamPaperHistory
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.requestToLiveData
import com.zenlazo.learn.common.ext.requestWithCallbacks
import com.zenlazo.learn.common.solify.SolifyArrayList

/**
 * The user's exam records, all papers' ("") or one paper's: the newest histories, kept on the
 * device so they show before the server answers; the last exam begun; the answers given so far.
 */
class ExamPaperHistoryViewModel : BaseViewModel() {

    val paperHistoryCacheData = MutableLiveData<List<ExamPaperHistory>>()
    val lastExamPaperData = MutableLiveData<ExamLastPaperRecord?>()
    val paperAnswerRecordData = MutableLiveData<List<ExamPaperHistory>>()

    private fun cache(paperId: String) =
        SolifyArrayList<ExamPaperHistory>("key_exam_paper_history" + AccountHelper.getUserId() + paperId, 3)

    private fun answers(paperId: String) =
        SolifyArrayList<ExamPaperHistory>("key_exam_answer_record" + AccountHelper.getUserId() + paperId, 100)

    fun loadHistory(paperId: String) {
        paperHistoryCacheData.value = cache(paperId).reversed()
    }

    /** Asks the server for the histories and keeps the newest; [force] asks even with a cache. */
    fun refreshHistory(paperId: String, force: Boolean) {
        if (!force && cache(paperId).isNotEmpty()) return loadHistory(paperId)
        requestWithCallbacks({
            getApiService().findExamPaperHistories(AccountHelper.getUserId(), mapOf("paperId" to paperId))
        }, { list ->
            cache(paperId).apply {
                removeAll(this)
                list.sortedBy { it.endTime }.forEach { add(it) }
                paperHistoryCacheData.value = this.reversed()
            }
        })
    }

    fun loadLastRecord() {
        lastExamPaperData.value =
            SolifyArrayList<ExamLastPaperRecord>("key_exam_last_exam_record" + AccountHelper.getUserId(), 1).lastOrNull()
    }

    fun loadAnswerRecords(paperId: String) {
        paperAnswerRecordData.value = answers(paperId)
    }

    fun deleteRecords(paperId: String) {
        answers(paperId).apply { removeAll(this) }
        loadAnswerRecords(paperId)
    }

    /** All the records, all papers' ("") or one paper's, for the history screen. */
    val historyListData = MutableLiveData<Result2<ArrayList<ExamPaperHistory>>>()

    /** Asks the server for the records; [refresh] when the list starts again (a pull, the screen opening). */
    fun loadHistory(paperId: String, refresh: Boolean) {
        requestToLiveData({
            getApiService().findExamPaperHistories(AccountHelper.getUserId(), mapOf("paperId" to paperId)).apply {
                data?.sortByDescending { it.endTime }
            }
        }, historyListData)
    }
}
