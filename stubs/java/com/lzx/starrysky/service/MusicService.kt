// Stand-in for StarrySky's MusicService (com.lzx.starrysky), which no registry here serves: the
// playback service; binding to it hands out its MusicServiceBinder.
package com.lzx.starrysky.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

class MusicService : Service() {
    private val binder by lazy { MusicServiceBinder(this) }

    override fun onBind(intent: Intent?): IBinder = binder
}
