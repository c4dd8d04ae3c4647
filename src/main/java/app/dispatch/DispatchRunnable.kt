package app.dispatch

import android.view.View

import androidx.core.widget.ContentLoadingProgressBar

import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.dict.detail.DictWordDetailSheetFragment

/**
 * Action picks the task and the type target is cast to; any value other than 0 expects a
 * DictWordDetailSheetFragment. (Actions 1 and 2 were ExoPlayer-internal steps, R8-merged here and
 * constructed nowhere: dropped.)
 */
class DispatchRunnable(val target: Any, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val view = target as ContentLoadingProgressBar
                System.currentTimeMillis()
                view.visibility = View.VISIBLE
            }
            else -> with(target as DictWordDetailSheetFragment) {
                // Without a word to show the sheet navigates back, otherwise it reloads
                if (viewModel.wordSearch == null) {
                    androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
                } else {
                    showLoading(loadService)
                    viewModel.getWordDetail()
                }
                // Cleared on both branches, whether the sheet navigated back or reloaded.
                shouldLoad = false
            }
        }

    }
}
