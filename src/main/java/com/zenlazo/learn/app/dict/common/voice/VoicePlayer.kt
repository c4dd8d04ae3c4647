/*
 * Plays a local audio file through the app-wide player and, when registered as a lifecycle
 * observer, stops that player whenever the owner pauses; the other callbacks do nothing.
 */
package com.zenlazo.learn.app.dict.common.voice

import audio.AppGlobals
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.util.AppUtils
import com.zenlazo.learn.common.ext.util.LogUtil
import com.lzx.starrysky.SongInfo

class VoicePlayer:DefaultLifecycleObserver {

    /**
     * Nothing plays if the app-wide player is not set.
     */
    public fun play(path:String) {
        val audioPlayer = AppGlobals.appAudioPlayer
        audioPlayer?.play(SongInfo("${AppUtils.md5Hex(path)}", path))
    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {
        LogUtil.log("DictWordDetail auto onPause")
        AppGlobals.appAudioPlayer?.stop()
    }

    override fun onResume(owner: LifecycleOwner) {

    }
}
