package app.dispatch

import android.view.View

import androidx.core.widget.ContentLoadingProgressBar

import com.google.android.exoplayer2.X_2
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.dict.detail.DictWordDetailSheetFragment

/**
 * Action picks the task and the type target is cast to; any value other than 0, 1 or 2 expects a
 * DictWordDetailSheetFragment.
 */
class DispatchRunnable(val target: Any, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val view = target as ContentLoadingProgressBar
                System.currentTimeMillis()
                view.visibility = View.VISIBLE
            }
            1 -> {
                target as com.google.android.exoplayer2.source.i_2
                if (!target.K) {
                    target.p.e(target)
                }
            }
            2 -> (target as X_2).c()
            else -> with(target as DictWordDetailSheetFragment) {
                // Without a word to show the sheet navigates back, otherwise it reloads
                if (viewModel.word == null) {
                    androidx.navigation.fragment.b_2.f(this).g()
                } else {
                    showLoading(loadsir)
                    viewModel.loadDetail()
                }
                // Cleared on both branches, whether the sheet navigated back or reloaded.
                pendingRefresh = false
            }
        }

    }
}
