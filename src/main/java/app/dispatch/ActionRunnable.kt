/*
 * Performs one UI step chosen by action and casts target to the type that step needs: 0 hides a
 * progress bar, and 3 refreshes the account view model.
 */
package app.dispatch

import android.view.View

import androidx.core.widget.ContentLoadingProgressBar

import com.zenlazo.learn.app.mine.pay.PayFragment
import com.zhpan.bannerview.BannerViewPager

class ActionRunnable(val target: Any, val action: Int) : Runnable {
    override fun run() {
        // Any other action expects a BannerViewPager, and a mismatched target throws
        // ClassCastException.
        when (action) {
            0 -> {
                (target as ContentLoadingProgressBar).visibility = View.GONE
            }
            3 -> (target as PayFragment).accountViewModel.refreshAccount()
            // The banner's loop: on to its next page.
            else -> (target as BannerViewPager<*>).run { currentItem = currentItem + 1 }
        }
    }
}
