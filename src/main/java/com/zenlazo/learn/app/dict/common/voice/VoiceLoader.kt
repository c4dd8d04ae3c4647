/*
 * Works out the cache folder and remote address for a word or example pronunciation, then hands
 * both to VoiceDownloadViewModel, which serves the cached file or downloads it. The speaker comes
 * from a bit mask when a recognised bit is set, otherwise from the saved preference, and the rate
 * comes from preferences. The folder is built as cache/voice/dict/speaker/type/rate, creating each
 * level on demand.
 */
package com.zenlazo.learn.app.dict.common.voice

import audio.AppGlobals
import android.text.TextUtils
import com.zenlazo.learn.app.common.ext.showGlobalToast
import com.zenlazo.learn.app.common.utils.AppStorage as AppDirs
import com.zenlazo.learn.common.ext.sp
import java.io.File

object VoiceLoader {

    /**
     * The player argument is not used; app-wide playback is stopped before loading starts.
     */
    fun playWord(player:VoicePlayer, voiceId:String, speakers:Int, voiceDownloadViewModel:VoiceDownloadViewModel) {
        AppGlobals.appAudioPlayer?.stop()
        loadVoice("word", voiceId, speakers, voiceDownloadViewModel)
    }

    fun playExample(player:VoicePlayer, voiceId:String, speakers:Int, voiceDownloadViewModel:VoiceDownloadViewModel) {
        AppGlobals.appAudioPlayer?.stop()
        loadVoice("example", voiceId, speakers, voiceDownloadViewModel)
    }

    fun loadVoice(type:String, fileName:String, speakers:Int, voiceModel:VoiceDownloadViewModel) {
        // Empty inputs, or a speaker mask of zero or below, show a toast and stop here.
        if(TextUtils.isEmpty(type) || TextUtils.isEmpty(fileName) || speakers <= 0) {
            showGlobalToast("暂无发音")
            return
        }
        if("word" != type && "example" != type) {
            showGlobalToast("暂无发音")
            return
        }
        var spk = sp("shared_file_config_all").getString("key_voice_speaker_name", "Takumi")!!
        val rate = sp("shared_file_config_all").getString("key_voice_rate", "medium")!!
        // Bits are tested in order 4, 8, 16, 2, so speakers = 12 picks the bit-4 voice, and
        // speakers = 1 matches none and keeps the preference value.
        if((speakers and 4) == 4) {
            spk = "Keita"
        }else if((speakers and 8) == 8) {
            spk = "Nanami"
        }else if((speakers and 16) == 16) {
            spk = "Takuma"
        }else if ((speakers and 2) == 2) {
            spk = "Mizuki"
        }
        val cath = AppDirs.cacheDir().absolutePath
        // base folder used as fallback whenever a sub folder cannot be created
        var voiceCath = AppDirs.cacheDir()
        var dir = File(voiceCath, "voice")
        voiceCath = if(dir.exists() || dir.mkdir()) {
            dir
        }else {
            voiceCath
        }
        dir = File(voiceCath, "dict")
        dir = if(dir.exists() || dir.mkdir()) {
            dir
        }else {
            voiceCath
        }

        if(!TextUtils.isEmpty(spk)) {
            dir = File(dir, spk)
            dir = if(dir.exists() || dir.mkdir()) {
                dir
            }else {
                voiceCath
            }
        }

        if(!TextUtils.isEmpty(type)) {
            dir = File(dir, type)
            dir = if(dir.exists() || dir.mkdir()) {
                dir
            }else {
                voiceCath
            }
        }

        // If the rate folder cannot be created, the base folder is used, not the type folder.
        voiceCath = if(!TextUtils.isEmpty(rate)) {
            val rateDir = File(dir, rate)
            if(rateDir.exists() || rateDir.mkdir()) {
                rateDir
            }else {
                voiceCath
            }
        }else {
            dir
        }
        // The URL segments match the cache folders, and fileName serves as both the local name and
        // the last URL segment.
        val downloadUrl = "https://media.example/dic/voice/$spk/$type/$rate/${fileName}"
        // Word files report on wordVoiceLiveData; examples go through downloadVoiceFile to the
        // example stream.
        if("word" == type) {
            voiceModel.downloadDictVoice(voiceCath.absolutePath, fileName, downloadUrl, voiceModel.wordVoiceLiveData)
        }else {
            voiceModel.downloadVoiceFile(voiceCath.absolutePath, fileName, downloadUrl)
        }
    }

}
