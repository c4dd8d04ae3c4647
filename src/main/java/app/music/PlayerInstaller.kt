/*
 * Holds the player's process-wide setup in one object. The fields filled in beforehand are copied
 * into the playback service's binder once connectService binds. The lifecycle callbacks keep track
 * of the activity in front. connectService does nothing while context is null, and the cache and
 * notification fields are read only when the service connects, so all of them must be set before
 * that.
 */
package app.music

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import app.playback.ItemRegistry
import com.lzx.starrysky.notification.imageloader.ImageLoader
import com.lzx.starrysky.service.MusicService
import com.lzx.starrysky.service.MusicServiceBinder
import com.zenlazo.learn.app.common.utils.AndroidVideoCache

/**
 * The player's set-up, filled in by App.onCreate: its context, cache settings, cover loader and
 * the binder of its playback service.
 */
object PlayerInstaller {
    var context: Application? = null
    var editMode = false
    var videoCache: AndroidVideoCache? = null
    var useExoCache = false
    var isOpenCache = false
    var cacheDirectory: String? = null
    var maxCacheBytes = 0L
    var itemRegistry: ItemRegistry? = null
    val pendingItems = mutableListOf<Any>()
    var imageLoader: ImageLoader? = null
    var musicService: MusicServiceBinder? = null
    var notificationConfig: Any? = null

    /** The activity in front, for the player's notification and screens. */
    var currentActivity: Activity? = null

    val activityCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            currentActivity = activity
        }

        override fun onActivityDestroyed(activity: Activity) {
            // The reference is cleared only when the destroyed activity is the one held, so a
            // newer activity that has already resumed is kept.
            if (currentActivity === activity) currentActivity = null
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    /** Binds the playback service; once bound, its binder takes the cache settings and sets up. */
    fun connectService() {
        // With no context set the call returns at once and nothing is bound.
        val app = context ?: return
        app.bindService(Intent(app, MusicService::class.java), object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // The cast assumes the bound service returns a MusicServiceBinder; any other
                // binder throws here.
                val binder = service as MusicServiceBinder
                musicService = binder
                // These values are copied only at connection time, so changing the fields later
                // does not reach a bound service.
                binder.d = videoCache
                binder.e = cacheDirectory
                binder.f = maxCacheBytes
                binder.g = notificationConfig
                binder.a()
                // Runs after the binder is set up and moves the items queued before setup into the
                // registry; a null registry skips this.
                itemRegistry?.init()
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                // The binder is dropped on disconnect, so callers see null until the service
                // connects again.
                musicService = null
            }
        }, Context.BIND_AUTO_CREATE)
    }
}
