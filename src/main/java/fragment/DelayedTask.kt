/*
 * Runnable that performs a deferred action on an owner chosen by kind. Kind 0 runs a fragment's
 * initListener once, kind 1 leaves the splash screen for MainActivity, and other kinds ask the
 * word view model to show the soft input for a review's word.
 */
package fragment

import android.content.Intent
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.splash.SplashActivity
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.common.ext.util.LogUtil

class DelayedTask(val owner: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (owner as BaseFragment<*>).apply {
                initListener()
                // Cleared so BaseFragment.onResume posts no further task for this view.
                readyToRefresh = false
            }

            1 -> (owner as SplashActivity).apply {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }

            else -> (owner as WordReview).apply {
                LogUtil.log("showSoftInputIfNeed ${this.word.dWord?.word}")
                appViewModel.wordViewModel.showSoftInputIfNeed(this.word.wordId)
            }
        }
    }
}
