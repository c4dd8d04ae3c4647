/*
 * Fills missing details in wordDetailBatch from the local database first and the network second,
 * then posts either the batch or a generic load error to resultLiveData. Downloaded rows are saved
 * locally and read back to confirm completeness before merging.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.word.utils.WordListUtils
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.network.AppException

import kotlinx.coroutines.delay

import app.result.Result2 as Result

internal suspend fun WordViewModel.loadWordDetails(isNeedDelay: Boolean) {
    try {
        if (isNeedDelay) {
            delay(600)
        }
        val details = wordDetailBatch.wordDetails
        val objIds: ArrayList<String> = ArrayList()
        // Only entries whose dWord is still null are requested; with none missing, the batch is
        // posted as is.
        details.forEach {
            if (it.dWord != null) {
                return@forEach
            }
            objIds.add(it.wordId)
        }
        if (objIds.isEmpty()) {
            LogUtil.log("成功加载单词详情数据并发送通知")
            resultLiveData.postValue(Result.Success(wordDetailBatch))
            return
        }
        // 从本地读取单词详情
        val wordDetails = wordDao().findByObjectIds(objIds)
        if (wordDetails.isNotEmpty()) {
            mergeDetails(details, wordDetails)
        }
        // 如果本地数据足够则直接使用
        if (wordDetails.size == objIds.size) {
            LogUtil.log("成功加载${objIds.size}单词详情数据并发送通知")
            resultLiveData.postValue(Result.Success(wordDetailBatch))
            return
        }
        //本地数据不全从网络读取数据下载
        objIds.clear()
        // The list is rebuilt after the merge, so entries that mergeDetails gave a dWord are not
        // downloaded again.
        details.forEach {
            if (it.dWord != null) {
                return@forEach
            }
            objIds.add(it.wordId)
        }
        val objIdsStr = StringBuilder()
        // Joins ids with semicolons and no trailing separator, so a, b, c becomes a;b;c.
        for (i in objIds.indices) {
            objIdsStr.append(objIds[i])
            if (i != objIds.size - 1) {
                objIdsStr.append(";")
            }
        }
        val map: HashMap<String, String> = HashMap()
        map["wordIds"] = objIdsStr.toString()
        val response = apiService().findWordsByIds(AccountHelper.getAccountId(), map)
        if (!response.isSuccess) {
            // 网络请求失败，直接返回失败
            LogUtil.log("错误原因： ${response.msg}")
            resultLiveData.postValue(Result.Error(AppException(-1, "加载失败")))
            return
        }
        if (null == response.data || response.data!!.isEmpty()) {
            // 下载的数据为空，直接返回失败
            LogUtil.log("错误原因： 下载单词详情数据为空")
            resultLiveData.postValue(Result.Error(AppException(-1, "加载失败")))
            return
        }
        val wordDao = wordDao()
        WordListUtils.formatDWordInters(response.data!!)
        wordDao.insertAll(response.data!!)
        // 写入本地后再次从本地读取，判断下载的数据是否完整
        val finalDetails = wordDao.findByObjectIds(objIds)
        if (finalDetails.size == objIds.size) {
            mergeDetails(details, finalDetails)
            resultLiveData.postValue(Result.Success(wordDetailBatch))
        } else {
            // 仍未加载完全，返回失败
            LogUtil.log("错误原因： 下载后单词详情仍然未加载完全")
            resultLiveData.postValue(Result.Error(AppException(-1, "加载失败")))
        }
    } catch (e: Throwable) {
        // Any exception from the wait, the database or the network ends in the same generic error.
        LogUtil.log("错误原因： ${e.message}")
        resultLiveData.postValue(Result.Error(AppException(-1, "加载失败")))
    }
}
