package com.zenlazo.learn.app.dict.common.voice

import audio.AppGlobals
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class VoicePlayer2:DefaultLifecycleObserver {

    public fun play(path:String) {
        // This throws if AppGlobals.audioPlayer has not been set before play() is called.
        val audioPlayer = AppGlobals.audioPlayer!!
        // Each play sets the player up again with looping turned off.
        audioPlayer.setup(200, loop = false)
        audioPlayer.play(path)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The shared player is reset and prepared again each time an owner is created.
        AppGlobals.audioPlayer!!.reset()
        AppGlobals.audioPlayer!!.prepare()
    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {

    }
}
