package com.zenlazo.learn.app.dict.common.voice

import audio.AppGlobals
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class VoicePlayer2:DefaultLifecycleObserver {

    public fun play(path:String) {
        // This throws if AppGlobals.control has not been set before play() is called.
        val audioPlayer = AppGlobals.control!!
        audioPlayer.setUrl(path)
        // Each play sets the player up again with looping turned off.
        audioPlayer.setLoop(200, loop = false)
        audioPlayer.player.play()
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The shared player is reset and prepared again each time an owner is created.
        // (setUrl prepares each address it is given)
        AppGlobals.control!!.release()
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
