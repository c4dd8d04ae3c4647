/*
 * Runnable that carries a target and a kind code and, when run, performs one delayed action on
 * that target. It casts the target to the type the kind expects, so a mismatched target makes the
 * cast throw ClassCastException.
 */
package app.base

import androidx.navigation.fragment.findNavController
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.exam.detail.ExamQuestionDetailView
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.grammar.detail.GrammarDetailSheetFragment
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.common.ext.util.LogUtil

// kind selects which delayed action runs on target
class DelayedRunnable(val target: Any, val kind: Int) :
    Runnable {

    override fun run() {
        // Kind 0 fires the bottom sheet's one-time onEnterReady. Kind 1 recomputes the exam panel
        // height. Kind 2 leaves the grammar sheet if it has no detail, or else shows loading and
        // calls loadDetail(0). Any other value is treated as a WordReview.
        when (kind) {
            0 -> {
                (target as BaseVmBottomSheetFragment<*, *>).apply {
                    onEnterReady()
                    ready = false
                }
            }
            1 -> {
                (target as ExamQuestionDetailView).apply {
                    computeDefaultPanelHeight()
                }
            }
            2 -> {
                (target as GrammarDetailSheetFragment).apply {
                    if (detailModel.detail == null) {
                        findNavController().navigateUp()
                    } else {
                        loadsir.showLoading()
                        detailModel.loadDetail(0)
                    }
                    ready = false
                }
            }
            else -> {
                (target as WordReview).apply {
                    LogUtil.logInfo("showSoftInputIfNeed ${word.dWord?.word}")
                    appViewModel.showSoftInputEvent.postValue(word.wordId)
                }
            }
        }
    }

}
