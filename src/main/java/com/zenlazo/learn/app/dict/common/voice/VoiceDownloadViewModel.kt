/*
 * Fetches a pronunciation audio file into a folder unless a readable copy already exists, and
 * publishes Loading, Progress, Ready or Error states on one of two LiveData streams, one for words
 * and one for examples. Only one download runs at a time, because starting another cancels the
 * active job. Data is written under a temporary name and renamed when done, so a partial download
 * is not mistaken for a finished file.
 */
package com.zenlazo.learn.app.dict.common.voice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import state.DownloadState
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.util.LogUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp
import java.io.File

class VoiceDownloadViewModel : BaseViewModel() {

    /**
     * Shared by both streams, so a word request cancels a running example download and the
     * reverse.
     */
    private var downloadJob:Job?=null

    public val wordVoiceLiveData = MutableLiveData<DownloadState>()

    public val exampleVoiceLiveData = MutableLiveData<DownloadState>()

    /**
     * Always reports on the example stream.
     */
    public fun downloadVoiceFile(folderPath:String?, fileName:String, url:String) {

        downloadDictVoice(folderPath, fileName, url, exampleVoiceLiveData)
    }

    public fun downloadDictVoice(folderPath:String?, fileName:String, url:String, liveData:MutableLiveData<DownloadState>) {
        if(downloadJob != null) {
            if(downloadJob!!.isActive) {
                downloadJob!!.cancel()
            }
        }
        // A null folderPath makes File resolve fileName on its own.
        val file = File(folderPath, fileName)
        // A cached file posts Ready at once and starts no job, though any earlier job has already
        // been cancelled.
        if(file.exists() && file.isFile && file.canRead()) {
            liveData.value = DownloadState.Ready(file.absolutePath)
        }else {
            downloadJob = viewModelScope.launch {
                liveData.value = DownloadState.Loading
                // download into a ".temp" file first, renamed once complete
                RxHttp.get(url)
                    .toFlow("$folderPath/${fileName}.temp") {
                        liveData.value = DownloadState.Progress(it.progress, it.currentSize, it.totalSize)
                    }
                    .catch {
                        LogUtil.log("真实下载出错原因 ${it.message}")
                        liveData.value = DownloadState.Error("发音下载出错")
                    }
                    .collect {
                        // For example "dir/a.mp3.temp" becomes "dir/a.mp3"; replace removes each
                        // ".temp" in the whole path.
                        val path = it.replace(".temp", "")
                        val tempFile = File(it)
                        val finalFile = File(path)
                        if(tempFile.exists() && tempFile.isFile && tempFile.canRead()) {
                            LogUtil.log("文件存在")
                            // Ready is posted only if the rename succeeds, otherwise Error.
                            val ren = tempFile.renameTo(finalFile)
                            if(ren) {
                                liveData.value = DownloadState.Ready(path)
                            }else {
                                LogUtil.log("重命名失败")
                                liveData.value = DownloadState.Error("发音下载出错")
                            }
                        }else {
                            LogUtil.log("文件不存在")
                            liveData.value = DownloadState.Error("发音下载出错")
                        }

                    }
            }
        }
    }

}
