/*
 * Folds the current session into today's study record, then uploads every unsynced record. Today's
 * record is updated, or created if missing, from the tuple's counts and the pending study time
 * held in shared preferences, and StudyDataStore's today and total figures are kept in step. The
 * pending time is then zeroed and the first-record flag cleared. All of it runs inside
 * runCatching, so any failure is only logged.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.word.common.StudyDataStore
import com.zenlazo.learn.app.word.common.StudyRecord
import com.zenlazo.learn.app.word.common.WordTuple
import com.zenlazo.learn.common.ext.put as putBoolean
import com.zenlazo.learn.common.ext.put as putLong
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import org.json.JSONArray
import org.json.JSONObject
import java.util.HashMap
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import util.StudyClock

// 上传学习记录
internal suspend fun studyRecordUploadAction(scope: CoroutineScope, model: WordViewModel, tuple: WordTuple) {
    runCatching {
        val studyDataStore = StudyDataStore
        val joinDate = StudyClock.todayTime()
        var studyRecord = model.getStudyRecordRepository().queryByTime(joinDate)
        val studyData = studyDataStore.loadStudyData()
        // Stored milliseconds become whole seconds, e.g. 90500 gives 90; a missing key gives 0.
        val studyTempTime = (scope.sp("shared_file_config_all").getLong("key_temp_study_time", 0) / 1000).toInt()
        val today = if (tuple.isTodayComplete) 1 else 0

        // Stays true until set false at the end of the first pass that gets that far.
        val firstRecord = scope.sp("shared_file_config_all").getBoolean("key_study_time_first_record", true)

        if (studyRecord != null) {
            // 没有新的学习时长且今日数据未变时不更新记录
            if (!(studyTempTime <= 0 && studyRecord.recitedNum == tuple.todayRecitedNum && studyRecord.reviewedNum == tuple.todayReviewedNum && studyRecord.complete == today)) {
                // On the first record, planNum is replaced rather than added to: with planNum 40
                // and 90 new seconds it becomes 90 here, but 130 on later calls.
                if (firstRecord) {
                    studyRecord.planNum = studyTempTime
                } else {
                    studyRecord.planNum = studyRecord.planNum + studyTempTime
                }

                studyRecord.recitedNum = tuple.todayRecitedNum
                studyRecord.reviewedNum = tuple.todayReviewedNum
                studyRecord.complete = today
                studyRecord.sync = false
                model.getStudyRecordRepository().update(studyRecord!!)

                studyData.apply {
                    todayNum = studyRecord.recitedNum
                    todayReviewNum = studyRecord.reviewedNum
                    todayDuration = studyRecord.planNum.toLong()
                    studyDataStore.saveStudyData(this)
                }
            }
        } else {
            // No record exists for today, so a new unsynced one is built from today's time, the
            // pending seconds, the tuple's counts and the completion flag.
            studyRecord = StudyRecord(StudyClock.todayTime(), studyTempTime, tuple.todayRecitedNum, tuple.todayReviewedNum, today, false)
            // objectId is the first 8 hex characters of a random UUID with its dashes removed.
            studyRecord!!.objectId = UUID.randomUUID().toString().replace("-", "").substring(0, 8)
            model.getStudyRecordRepository().insert(studyRecord!!)

            studyData.apply {
                // Before studyData switches to today, the figures it still holds for the earlier
                // day are added to the totals; this is skipped on the first record.
                if (!firstRecord) {
                    totalNum += todayNum
                    totalReviewNum += todayReviewNum
                    totalDuration += todayDuration
                }
                todayTime = joinDate
                todayNum = tuple.todayRecitedNum
                todayReviewNum = tuple.todayReviewedNum
                todayDuration = studyTempTime.toLong()
                studyDataStore.saveStudyData(this)
            }
        }

        // Pending time is cleared only after it has been stored, so an error thrown before this
        // line leaves it to be counted on the next call.
        scope.sp("shared_file_config_all").putLong("key_temp_study_time", 0L)
        if (firstRecord) {
            scope.sp("shared_file_config_all").putBoolean("key_study_time_first_record", false)
        }

        // 上传尚未同步的学习记录
        val list = model.getStudyRecordRepository().queryUnsynced()
        if (!list.isNullOrEmpty()) {
            val array = JSONArray()
            for (record in list) {
                val json = JSONObject()
                json.put("t", record.studyTime)
                json.put("n", record.planNum)
                json.put("c", record.recitedNum)
                json.put("v", record.reviewedNum)
                json.put("p", record.complete)
                array.put(json)
            }
            val map = HashMap<String, String>()
            map["list"] = array.toString()
            val response = apiService().uploadStudyRecord(AccountHelper.getToken(), map)
            // Records are marked synced only on a successful response; otherwise they keep sync
            // false.
            if (response.isSuccess()) {
                for (record in list) {
                    record.sync = true
                }
                model.getStudyRecordRepository().updateAll(list)
            }
        }
    }.onSuccess {
        LogUtil.log("study record success")
    }.onFailure {
        LogUtil.log("study record fail")
    }
}
