/*
 * Shows a non-cancelable loading dialog that asks the activity-scoped WordViewModel to load word
 * details once its view is set up, then reacts to wordDetailResult. On success it always dismisses
 * itself. Only when the result's needDetail is set does it also open a study screen chosen by the
 * result's type: 0 to 2 open the recite, card or quick screens, and 3 to 13, 17 and 18 open the
 * review screen with a matching enter strategy. On failure it swaps the loading group for an error
 * group, whose retry button repeats the same load. The close icon pops back to mainFragment.
 */
package com.zenlazo.learn.app.word.detail

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.base.BaseVmFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToWordCard
import com.zenlazo.learn.app.common.ext.navToWordQuick
import com.zenlazo.learn.app.common.ext.navToWordRecite
import com.zenlazo.learn.app.common.ext.navToWordReview
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.review.strategy.enter.CalendarReviewEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.CixuanKanaEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.KanaHwrEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.KanaSpellEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.KanaXuanciEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.KanaXuanyiEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.VoiceHwrEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.VoiceInputEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.VoiceXuanyiEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.WordCheckEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.WordErrorEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.WordMultiTestEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.YixuanKanaEnterStrategy
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.DialogWordDetailLoadingBinding
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import app.ui2.setVisible

class WordDetailLoadingDialog : BaseVmFragment<BaseViewModel, DialogWordDetailLoadingBinding>() {

    /**
     * Activity-scoped, so this is the same instance other fragments in the activity use, such as
     * the one goWordDetail fills with wordDetailBatch before opening this dialog.
     */
    private val wordViewModel by activityViewModels<WordViewModel>()

    override fun createObserver() {
        // Bound to viewLifecycleOwner, so the observer is removed when the dialog's view is
        // destroyed.
        wordViewModel.wordDetailResult.observe(viewLifecycleOwner) { result ->
            parseState(result, {
                LogUtil.log("加载框收到单词详情加载成功消息")
                // Dismissal comes before any navigation, so with needDetail false, as goWordDetail
                // sets it, the dialog just closes and the user stays on the screen underneath.
                dismiss()
                if (it.needDetail) {
                    // Types 14 to 16, or any unlisted value, match no branch, so the dialog closes
                    // without navigating.
                    when (it.type) {
                        0 -> { navToWordRecite() }
                        1 -> { navToWordCard() }
                        2 -> { navToWordQuick() }
                        3 -> { navToWordReview(WordMultiTestEnterStrategy()) }
                        4 -> { navToWordReview(KanaXuanyiEnterStrategy()) }
                        5 -> { navToWordReview(YixuanKanaEnterStrategy()) }
                        6 -> { navToWordReview(CixuanKanaEnterStrategy()) }
                        7 -> { navToWordReview(KanaXuanciEnterStrategy()) }
                        8 -> { navToWordReview(VoiceXuanyiEnterStrategy()) }
                        9 -> { navToWordReview(KanaSpellEnterStrategy()) }
                        10 -> { navToWordReview(VoiceHwrEnterStrategy()) }
                        11 -> { navToWordReview(VoiceInputEnterStrategy()) }
                        12 -> { navToWordReview(KanaHwrEnterStrategy()) }
                        13 -> { navToWordReview(WordCheckEnterStrategy()) }
                        17 -> { navToWordReview(WordErrorEnterStrategy()) }
                        18 -> { navToWordReview(CalendarReviewEnterStrategy()) }
                    }
                }
            }, {
                // The error group replaces the spinner, and the dialog stays open because it
                // cannot be cancelled.
                binding.groupLoading.setGone()
                binding.groupError.setVisible()
            })
        }
    }

    override fun initView(bundle: Bundle?) {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside touches cannot dismiss it, so it closes only through a
        // successful load or the close icon.
        isCancelable = false

        binding.buttonRetry.setDebouncedClickListener {
            // The loading group is restored before reloading, so the error view is hidden while
            // the next result is awaited.
            binding.groupLoading.setVisible()
            binding.groupError.setGone()
            wordViewModel.loadWordDetail(true)
        }

        binding.imageClose.setDebouncedClickListener {
            // With inclusive set to false, every destination above mainFragment is popped and
            // mainFragment itself stays.
            this@WordDetailLoadingDialog.findNavController().popBackStack(R.id.mainFragment, false)
        }
        // The result of this load arrives through the observer on wordDetailResult.
        wordViewModel.loadWordDetail(true)
    }
}
