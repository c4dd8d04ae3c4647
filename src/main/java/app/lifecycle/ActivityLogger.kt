/*
 * Logs each activity lifecycle transition through LogUtil, tagged with the callback name and the
 * activity's localClassName; it takes effect only once registered on an Application.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.zenlazo.learn.common.ext.util.LogUtil

class ActivityLogger : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        LogUtil.log("onActivityCreated : ${activity.localClassName}")
    }

    override fun onActivityStarted(activity: Activity) {
        LogUtil.log("onActivityStarted : ${activity.localClassName}")
    }

    override fun onActivityResumed(activity: Activity) {
        LogUtil.log("onActivityResumed : ${activity.localClassName}")
    }

    override fun onActivityPaused(activity: Activity) {
        LogUtil.log("onActivityPaused : ${activity.localClassName}")
    }

    override fun onActivityStopped(activity: Activity) {
        LogUtil.log("onActivityStopped : ${activity.localClassName}")
    }

    /**
     * State saving is the one callback that writes no log line.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        LogUtil.log("onActivityDestroyed : ${activity.localClassName}")
    }

}
