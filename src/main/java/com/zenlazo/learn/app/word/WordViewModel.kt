package com.zenlazo.learn.app.word

import app.viewmodel.EventLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import app.dict.dao.StudyRecordDao
import app.dict.dao.WordDao
import app.dict.dao.WordDao2
import app.result.Result2
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.word.common.RecitePlan
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.word.common.StudyRecord
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordDetailBatch
import com.zenlazo.learn.app.word.common.WordReciteMoreStore
import com.zenlazo.learn.app.word.common.WordResetResult
import com.zenlazo.learn.app.word.common.WordSaveResult
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.common.WordSelection
import com.zenlazo.learn.app.word.common.WordTuple
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.utils.RecitePlanUtils
import com.zenlazo.learn.app.word.utils.WordListUtils
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import util.StudyClock

/**
 * The words' view model: the learning plan's words from the local database, sorted into the
 * lists the word screens show (today's new and review words, the pending words of each review
 * mode), and the word batch handed to the study screens.
 */
class WordViewModel : BaseViewModel() {

    /** The plan's words, as last loaded; failed or empty loads post a tuple too. */
    val tupleLiveData = MutableLiveData<WordTuple>()

    /** Results of reviewAutoReset: an event, so the tab's view made again on a return does not navigate on the last one. */
    val resetLiveData = EventLiveData<WordResetResult>()

    /** A word marked easy (or the failure to). */
    val selectionLiveData = MutableLiveData<WordSelection>()

    /** A word taken off the error list (or the failure to). */
    val errorSelectionLiveData = MutableLiveData<WordSelection>()

    /** A reviewed word saved (or the failure to). */
    val reviewResult = MutableLiveData<WordSaveResult>()

    // the same results under the names the word lists observe them by
    val wordTuple get() = tupleLiveData
    val homeData get() = tupleLiveData
    val easyResult get() = selectionLiveData
    val selectWordState get() = selectionLiveData
    val wordSelection get() = selectionLiveData
    val evaluateResult get() = reviewResult
    val wordReviewState get() = reviewResult
    val saveResult get() = reviewResult
    val wordSaveResult get() = reviewResult
    val wordDetailListState get() = resultLiveData
    val wordListResult get() = resultLiveData
    val selection get() = selectionLiveData

    /** Marks [word] easy; the outcome is posted to [selectionLiveData]. */
    fun updateEasy(word: Word) {
        viewModelScope.launch { setWordEasy(word) }
    }

    fun selectWord(word: Word) = updateEasy(word)

    // the quick voice review's names
    val wordTupleData get() = tupleLiveData
    val wordTuples get() = tupleLiveData
    val reviewAutoResetData get() = resetLiveData
    val loadedTransferData get() = resultLiveData
    /** A word the quick voice review played through, saved with the review's bit. */
    val quickReviewCorrectData = MutableLiveData<Word>()

    fun reviewWord(word: Word) {
        word.review = word.review or Word.WORD_REVIEW_TYPE_QUICK_VOICE
        word.sync = false
        viewModelScope.launch {
            wordDao2().insert(word)
            quickReviewCorrectData.value = word
        }
    }

    /** A review round is over: its words' bit is cleared for the next round; [loop] starts it at once. */
    fun finishReview(reviewType: Int, totalReviewList: List<Word>?, loop: Boolean) =
        reviewAutoReset(reviewType, totalReviewList, true, loop)

    /** The words the next study screen works on. */
    var detailBatch: WordDetailBatch = WordDetailBatch(0, emptyList(), false)

    /** [detailBatch] under the name the detail loaders use. */
    var wordDetailBatch: WordDetailBatch
        get() = detailBatch
        set(value) { detailBatch = value }

    /**
     * The batch with its words' dictionary entries filled in, or why they could not be: an event,
     * so a screen that starts observing later (the next loading dialog) does not hear the last one.
     */
    val resultLiveData = EventLiveData<Result2<WordDetailBatch>>()

    /** [resultLiveData] under the name the screens observe. */
    val wordDetailResult: MutableLiveData<Result2<WordDetailBatch>> get() = resultLiveData

    /** A study record handed over by a study screen, cleared once a tuple has landed. */
    private var pendingRecord: StudyRecord? = null

    fun setPendingRecord(record: StudyRecord?) {
        pendingRecord = record
    }

    fun wordDao2(): WordDao2 = AppDatabase.getInstance().getWordDao2()

    /** The dictionary entries' table. */
    fun wordDao(): WordDao = AppDatabase.getInstance().getWordDao()

    /** Fills in the batch's dictionary entries, from the database first, then the server. */
    fun loadWordDetail(needDelay: Boolean) {
        viewModelScope.launch { loadWordDetails(needDelay) }
    }

    /** [loadWordDetail] under the name the lists call. */
    fun requestWordDetail(needDelay: Boolean) = loadWordDetail(needDelay)

    /** Sets each word's entry from [found], matched by the word's id. */
    fun mergeDetails(words: List<Word>, found: List<DWord>) {
        val byId = found.associateBy { it.objectId }
        words.forEach { word -> byId[word.wordId]?.let { word.dWord = it } }
    }

    fun getStudyRecordRepository(): StudyRecordDao = AppDatabase.getInstance().getStudyRecordDao()

    /** Asks the screen showing the word to bring up the keyboard. */
    fun showSoftInputIfNeed(wordId: String) {
        appViewModel.showSoftInputEvent.postValue(wordId)
    }

    /** Loads the current plan's words and posts them sorted into a tuple. */
    fun reloadData() {
        viewModelScope.launch { resetLock.withLock {
            val plan = RecitePlanUtils.loadRecitePlan().takeIf { it.name.isNotEmpty() || !AccountHelper.isLoggedIn() }
                ?: downloadPlan()
            val tuple = try {
                if (plan.name.isEmpty()) buildTuple(plan.objectId, "", "", 0, emptyList(), true)
                else wordDao2().queryByPlan(plan.objectId).let { words ->
                    // the words carry their stored entries, so a screen that reads a rebuilt tuple has them
                    mergeDetails(words, wordDao().findByObjectIds(words.map { it.wordId }))
                    buildTuple(plan.objectId, plan.name, plan.cover, plan.dailyWordNum, words, false, selects = reviewSelects(words))
                }
            } catch (e: Exception) {
                buildTuple(plan.objectId, plan.name, plan.cover, plan.dailyWordNum, emptyList(), false, false)
            }
            tupleLiveData.value = tuple
        } }
    }

    /** Held while a review mode's words are reset, so a reload reads them whole, after the reset. */
    private val resetLock = Mutex()

    /**
     * The review pages' options: the stored entries. While fewer than four are stored, the entries
     * of the plan's first words are fetched and kept; where the plan and the stored entries hold
     * fewer than four, the wordbooks' other words make up the rest, so that a choice page has its four options.
     */
    private suspend fun reviewSelects(words: List<Word>): List<WordSelect> {
        if (wordDao().findAllWordSelects().size < 4) runCatching {
            val response = apiService().findWordsByIds(AccountHelper.getAccountId(), hashMapOf("wordIds" to words.take(20).joinToString(";") { it.wordId }))
            response.data?.takeIf { response.isSuccess }?.let { WordListUtils.formatDWordInters(it); wordDao().insertAll(it) }
        }
        val selects = wordDao().findAllWordSelects()
        if (selects.size >= 4) return selects
        val others = runCatching {
            apiService().getWordbookCategories().data.orEmpty().flatMap { it.list.orEmpty() }.flatMap { book ->
                apiService().findWordbookList(AccountHelper.getUserId(), hashMapOf("bookId" to book.objectId, "page" to "0", "size" to "20")).data.orEmpty()
            }
        }.getOrDefault(emptyList())
        return (selects + others.map { row -> WordSelect(row.word, row.kana, row.inter).apply { objectId = row.objectId } }).distinctBy { it.objectId }
    }

    /**
     * The account's study data from the server, for a logged-in user with no plan kept here (a new
     * install, another account): the learning plan, kept with its words; the empty plan if none.
     */
    private suspend fun downloadPlan(): RecitePlan = runCatching {
        val plan = syncDownloadAction(hashMapOf("lastSyncTime" to "0")).takeIf { it.isSuccess }?.data!!
        val data = apiService().getLearningPlanData(AccountHelper.getUserId()).takeIf { it.isSuccess }?.data!!
        data.words.forEach { wordDao2().insert(it) }
        plan.apply { learning = true; RecitePlanUtils.saveRecitePlan(this) }
    }.getOrElse { RecitePlanUtils.emptyRecitePlan() }

    /** Records the day's counts of the last tuple and uploads the records not yet synced, then the plan's study state. */
    fun studyRecordUpload() {
        val tuple = tupleLiveData.value ?: return
        viewModelScope.launch {
            studyRecordUploadAction(this, this@WordViewModel, tuple)
            syncUpload(tuple)
        }
    }

    /**
     * The plan and its words changed since the last upload, kept on the server in the form the
     * download (syncDownloadAction) brings back; a word unchanged since is then marked synced.
     */
    private suspend fun syncUpload(tuple: WordTuple) = runCatching {
        if (tuple.needSyncList.isEmpty() || !AccountHelper.isLoggedIn()) return@runCatching
        val plan = RecitePlanUtils.loadRecitePlan().apply { totalRecitedNum = tuple.totalRecitedNum; lastSyncTime = StudyClock.currentTime() }
        val response = syncUploadAction(hashMapOf("plan" to Gson().toJson(plan), "words" to Gson().toJson(tuple.needSyncList)))
        if (!response.isSuccess) return@runCatching
        val stored = wordDao2().queryByPlan(tuple.planId)
        tuple.needSyncList.filter { it in stored }.forEach { wordDao2().insert(it.apply { sync = true }) }
    }

    /**
     * Starts a review mode over: clears the mode's bit on its words, saves them, and posts them as
     * the mode's fresh pending words.
     */
    fun reviewAutoReset(reviewType: Int, totalReviewList: List<Word>?, save: Boolean, hasMore: Boolean) {
        viewModelScope.launch {
            val result = resetLock.withLock { try {
                totalReviewList.orEmpty().forEach {
                    it.review = it.review and reviewType.inv()
                    it.sync = false
                    if (save) wordDao2().insert(it)
                }
                WordResetResult(true, reviewType, totalReviewList.orEmpty(), hasMore = hasMore)
            } catch (e: Exception) {
                WordResetResult(false, reviewType, message = e.message ?: "", hasMore = hasMore)
            } }
            resetLiveData.value = result
        }
    }

    /** [reviewAutoReset] under the name the review screens call. */
    fun reviewReset(reviewType: Int, totalReviewList: List<Word>?, save: Boolean, hasMore: Boolean) =
        reviewAutoReset(reviewType, totalReviewList, save, hasMore)

    companion object {
        /** The words' table. */
        fun getWordRepository(): WordDao2 = AppDatabase.getInstance().getWordDao2()
    }

    private fun buildTuple(
        planId: String, name: String, cover: String, dailyNum: Int, words: List<Word>,
        empty: Boolean, success: Boolean = true, selects: List<WordSelect> = emptyList()
    ): WordTuple {
        val now = StudyClock.currentTime()
        val today = StudyClock.todayStartTime()
        val easy = words.filter { it.easy == 1 }
        val learned = words.filter { it.easy != 1 && it.startTime > 0 }
        val notLearn = words.filter { it.easy != 1 && it.startTime <= 0 }.sortedBy { it.no }
        val todayRecited = learned.count { it.startTime >= today }
        val todayReviewed = learned.count { it.startTime < today && it.endTime >= today }
        // the day's new words, then the extra ones asked for by 加量学习 and not yet learned
        val more = WordReciteMoreStore.loadWordReciteMore()
        val todayRecite = notLearn.take((dailyNum - todayRecited).coerceAtLeast(0) + more.moreNum - more.moreRecitedNum)
        // A learned word is due again once the interval of its familiarity level has passed.
        val todayReview = learned.filter { it.startTime < today && it.endTime < today && it.endTime + interval(it.familiarity) <= now }
        val complete = notLearn.isEmpty()
        fun pending(bit: Int, from: List<Word> = learned) = from.filter { it.review and bit == 0 }.toMutableList()
        // the sound ways (快速听音 among them) ask only the words with a voice, as their type bits say
        fun voiced(bit: Int) = learned.filter { it.type and bit == bit }
        val days = if (dailyNum > 0) (notLearn.size + dailyNum - 1) / dailyNum else 0
        return WordTuple(
            success, empty, complete, todayRecite.isEmpty() && todayReview.isEmpty(), selects,
            planId, name, cover, words.size, dailyNum, days, learned.size + easy.size, todayRecited, todayReviewed,
            words.filter { !it.sync }, learned.toMutableList(), notLearn.toMutableList(), easy.toMutableList(), words.filter { it.collect == 1 },
            words.filter { it.errorTimes > 0 }.toMutableList(), todayRecite, todayReview,
            learned, pending(Word.WORD_REVIEW_TYPE_MEMORY_CARD),
            voiced(Word.WORD_REVIEW_TYPE_QUICK_VOICE), pending(Word.WORD_REVIEW_TYPE_QUICK_VOICE, voiced(Word.WORD_REVIEW_TYPE_QUICK_VOICE)),
            learned, pending(Word.WORD_REVIEW_TYPE_MULTI_TEST),
            learned, pending(Word.WORD_REVIEW_TYPE_KANA_XUANYI),
            learned, pending(Word.WORD_REVIEW_TYPE_YIXUAN_KANA),
            learned, pending(Word.WORD_REVIEW_TYPE_CIXUAN_KANA),
            learned, pending(Word.WORD_REVIEW_TYPE_KANA_XUANCI),
            voiced(Word.WORD_REVIEW_TYPE_VOICE_XUANYI), pending(Word.WORD_REVIEW_TYPE_VOICE_XUANYI, voiced(Word.WORD_REVIEW_TYPE_VOICE_XUANYI)),
            learned, pending(Word.WORD_REVIEW_TYPE_KANA_SPELL),
            voiced(Word.WORD_REVIEW_TYPE_VOICE_HWR), pending(Word.WORD_REVIEW_TYPE_VOICE_HWR, voiced(Word.WORD_REVIEW_TYPE_VOICE_HWR)),
            voiced(Word.WORD_REVIEW_TYPE_VOICE_INPUT), pending(Word.WORD_REVIEW_TYPE_VOICE_INPUT, voiced(Word.WORD_REVIEW_TYPE_VOICE_INPUT)),
            learned, pending(Word.WORD_REVIEW_TYPE_KANA_HWR),
            learned, pending(Word.WORD_REVIEW_TYPE_WORD_CHECK),
            // the calendar's lists are filled with a day's words when the calendar opens one
            ArrayList(), ArrayList(),
            pending(Word.WORD_REVIEW_TYPE_WORD_ERROR).filter { it.errorTimes > 0 }.toMutableList()
        )
    }

    private fun interval(familiarity: Int): Long = when (familiarity) {
        Word.FAMILIARITY_REVIEW_POINT_DAY_1 -> Word.REVIEW_POINT_DAY_1
        Word.FAMILIARITY_REVIEW_POINT_DAY_2 -> Word.REVIEW_POINT_DAY_2
        Word.FAMILIARITY_REVIEW_POINT_DAY_4 -> Word.REVIEW_POINT_DAY_4
        Word.FAMILIARITY_REVIEW_POINT_DAY_7 -> Word.REVIEW_POINT_DAY_7
        Word.FAMILIARITY_REVIEW_POINT_DAY_15 -> Word.REVIEW_POINT_DAY_15
        Word.FAMILIARITY_REVIEW_POINT_DAY_31 -> Word.REVIEW_POINT_DAY_31
        else -> Word.REVIEW_POINT_TODAY
    }

    // ---- the word recite's names and results ----

    val wordTupleLiveData get() = tupleLiveData

    /** The options the recite's review pages offer: the plan's words whose entries are stored. */
    val reviewMode get() = tupleLiveData.value?.selectWordList.orEmpty()

    /** A new word learned: it is tested again in its batch's review round. */
    val forgetEvent = EventLiveData<WordSelection>()

    /** A new word marked easy: it leaves the plan's reviews. */
    val rememberEvent = EventLiveData<WordSelection>()
    val correctEvent = EventLiveData<WordSaveResult>()
    val errorEvent = EventLiveData<WordSaveResult>()
    val easyEvent = EventLiveData<WordSaveResult>()

    /** [word] is learned now and due again today; the result goes to [forgetEvent]. A new word past the day's number is one of 加量学习's. */
    fun completeWord(word: Word) {
        val tuple = tupleLiveData.value
        if (word.startTime <= 0L && tuple != null && tuple.todayRecitedNum >= tuple.currentDailyNum) WordReciteMoreStore.addTodayMoreRecited()
        learn(word, forgetEvent) { familiarity = Word.FAMILIARITY_REVIEW_POINT_DAY_1 - 1 }
    }

    /** [word] is learned as easy; the result goes to [rememberEvent]. */
    fun completeEasyWord(word: Word) = learn(word, rememberEvent) { easy = 1 }

    private fun learn(word: Word, event: MutableLiveData<WordSelection>, change: Word.() -> Unit) {
        viewModelScope.launch {
            val now = StudyClock.currentTime()
            event.value = try {
                wordDao2().insert(word.apply {
                    if (startTime <= 0L) startTime = now
                    endTime = now
                    sync = false
                    change()
                })
                WordSelection(true, word, "")
            } catch (e: Exception) {
                WordSelection(false, word, "保存出错了")
            }
            reloadData()
        }
    }

    /**
     * A review page answered: without a wrong answer on the way the word moves one interval on
     * (up to 31 days), otherwise it starts again at one day.
     */
    fun recordReview(review: WordReview, hasError: Boolean) = saveReview(review, correctEvent) {
        endTime = StudyClock.currentTime()
        if (hasError) {
            errorReviewTimes++
            familiarity = Word.FAMILIARITY_REVIEW_POINT_DAY_1
        } else {
            familiarity = (familiarity + 1).coerceIn(Word.FAMILIARITY_REVIEW_POINT_DAY_1, Word.FAMILIARITY_REVIEW_POINT_DAY_31)
        }
    }

    /** A wrong answer counts on the word; [errorWordId] is the wrong option's word (empty for typed answers). */
    fun recordError(review: WordReview, errorWordId: String) = saveReview(review, errorEvent, errorWordId) { errorTimes++ }

    /** A review word marked easy leaves the plan's reviews. */
    fun markEasy(review: WordReview) = saveReview(review, easyEvent) { easy = 1 }

    private fun saveReview(review: WordReview, event: MutableLiveData<WordSaveResult>, errorWordId: String = "", change: Word.() -> Unit) {
        viewModelScope.launch {
            event.value = try {
                wordDao2().insert(review.word.apply { change(); sync = false })
                WordSaveResult(true, review, errorWordId = errorWordId)
            } catch (e: Exception) {
                WordSaveResult(false, review, "保存出错了")
            }
            reloadData()
        }
    }
}
