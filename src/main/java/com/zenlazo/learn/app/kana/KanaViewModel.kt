package com.zenlazo.learn.app.kana

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dict.dao.KanaDao
import app.dict.dao.filled
import app.result.Result2
import app.viewmodel.EventLiveData
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.network.AppException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import util.StudyClock

/** A kana whose collect or easy mark was saved (or the failure to). */
class KanaResult(val success: Boolean, val kana: Kana, val message: String = "") {
    val isSuccess get() = success
    val kanaBean get() = kana
    val errMsg get() = message
}

/** A kana answered wrong in a review: [record] is the kana with its new error count. */
class KanaErrorEvent(val record: KanaResult)

/** A kana marked from the chart. */
class KanaChartResult(val success: Boolean, val data: KanaResult)

/**
 * The kana study state, as WordViewModel's for words: the Kana table's rows sorted into the lists
 * the kana screens show, and the collect and easy marks saved back to the table.
 */
class KanaViewModel : BaseViewModel() {

    /** All kana, as last loaded. */
    val tupleLiveData = MutableLiveData<KanaTuple>()

    /** [tupleLiveData] under the name the easy list reads. */
    val tupleData: MutableLiveData<KanaTuple> get() = tupleLiveData

    val collectResult = MutableLiveData<KanaResult>()

    /** [collectResult] under the name the error list observes. */
    val collectEvent: MutableLiveData<KanaResult> get() = collectResult

    /** An event: a list page opened after a kana was marked easy elsewhere (a review) adds it once, from the tuple. */
    val easyResult = EventLiveData<KanaResult>()

    val chartResult = MutableLiveData<KanaChartResult>()

    /** Kana answered wrong, for the error list. */
    val errorAddEvent = MutableLiveData<KanaErrorEvent>()

    /** The kana the detail screen shows. */
    val kanaResult = MutableLiveData<Result2<Kana>>()

    private fun kanaDao(): KanaDao = AppDatabase.getInstance().getKanaDao()

    /** Loads the kana of the three charts (less the charts' gaps) and posts them sorted into a tuple. */
    fun reloadData() {
        viewModelScope.launch {
            val dao = kanaDao().filled()
            tupleLiveData.value = buildTuple((0..2).flatMap { dao.findByType(it) }.filter { it.hiragana.isNotEmpty() })
        }
    }

    fun loadKana(hiragana: String) {
        viewModelScope.launch {
            kanaResult.value = try {
                kanaDao().filled().findByHiragana(hiragana)?.let { Result2.Success(it) }
                    ?: Result2.Error(AppException(0, "没有找到该假名"))
            } catch (e: Exception) {
                Result2.Error(AppException(0, e.message ?: "", e))
            }
        }
    }

    /** Collects the kana, or takes it off the collection when it is collected. */
    fun doCollect(kana: Kana) = save(kana, collectResult) { collect = if (collect == 1) 0 else 1 }

    fun collect(kana: Kana) = save(kana, collectResult) { collect = 1 }

    fun addCollect(kana: Kana) = collect(kana)

    fun removeCollect(kana: Kana) = save(kana, collectResult) { collect = 0 }

    /** [removeCollect] under the names the list pages call. */
    fun cancelCollect(kana: Kana) = removeCollect(kana)
    fun uncollect(kana: Kana) = removeCollect(kana)

    /** A kana recited: learned today, so it counts in today's plan and joins the review lists. */
    fun completeRecite(kana: Kana) = save(kana, reciteResult) {
        startTime = StudyClock.currentTime(); endTime = startTime
    }

    /**
     * A kana of a review answered: right sets the review way's [bit], wrong counts an error and
     * tells the error list.
     */
    fun recordReview(kana: Kana, bit: Int, right: Boolean): Job =
        viewModelScope.launch {
            val changed = kana.copy().apply {
                objectId = kana.objectId
                if (right) review = review or bit else errorTimes += 1
                endTime = StudyClock.currentTime()
            }
            kanaDao().insert(changed)
            kana.review = changed.review
            kana.errorTimes = changed.errorTimes
            kana.endTime = changed.endTime
            if (!right) errorAddEvent.value = KanaErrorEvent(KanaResult(true, kana))
        }

    val reciteResult = MutableLiveData<KanaResult>()

    /** Marks the kana easy, or takes the mark off when it is easy. */
    fun toggleDifficult(kana: Kana) = save(kana, easyResult) { easy = if (easy == 1) 0 else 1 }

    /** Saves a changed copy of [kana]; the kana itself changes only when the row is saved. */
    private fun save(kana: Kana, result: MutableLiveData<KanaResult>, change: Kana.() -> Unit): Job =
        viewModelScope.launch {
            val changed = kana.copy().apply { objectId = kana.objectId; change() }
            result.value = try {
                kanaDao().insert(changed)
                kana.collect = changed.collect
                kana.easy = changed.easy
                kana.startTime = changed.startTime
                kana.endTime = changed.endTime
                KanaResult(true, kana)
            } catch (e: Exception) {
                KanaResult(false, kana, e.message ?: "")
            }
        }

    private fun buildTuple(all: List<Kana>): KanaTuple {
        val today = StudyClock.todayStartTime()
        val easy = all.filter { it.easy == 1 }
        val learned = all.filter { it.easy != 1 && it.startTime > 0 }
        val notLearn = all.filter { it.easy != 1 && it.startTime <= 0 }
        val todayReview = learned.filter { it.startTime < today && it.endTime < today }
        // The home's 复习范围: on, each way reviews every learned kana, its bit set or not.
        val reviewAll = sp("shared_file_config_all").getBoolean("key_kana_plan_review_all", false)
        // One review bit per mode, in the tuple's order; 0x2000 stays the error review's bit.
        var bit = 1
        fun pending(): List<Kana> {
            if (bit == 0x2000) bit = bit shl 1
            val mode = bit
            bit = bit shl 1
            return if (reviewAll) learned else learned.filter { it.review and mode == 0 }
        }
        return KanaTuple(
            true, notLearn.isEmpty(), todayReview.isEmpty(), all, learned.size + easy.size,
            learned.count { it.startTime >= today }, learned.count { it.startTime < today && it.endTime >= today },
            learned, notLearn, easy, all.filter { it.collect == 1 },
            all.filter { it.errorTimes > 0 }.sortedByDescending { it.errorTimes }.toMutableList(),
            notLearn.take(maxOf(0, KanaPlan.dailyNum - learned.count { it.startTime >= today })), todayReview,
            learned, pending(), learned, pending(), learned, pending(),
            learned, pending(), learned, pending(), learned, pending(),
            learned, pending(), learned, pending(), learned, pending(),
            learned, pending(), learned, pending(),
            learned, pending(), learned, pending(),
            learned, pending(), learned, pending(),
            learned, pending(), learned, pending(), learned, pending(),
            learned, pending(), learned, pending(), learned, pending()
        )
    }
}
