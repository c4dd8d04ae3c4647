package com.zenlazo.learn.app.kana.review

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import com.zenlazo.learn.app.common.ext.ReviewCallback
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.kana.KanaViewModel
import com.zenlazo.learn.app.kana.utils.checkIfShowKanaEasyTips
import com.zenlazo.learn.app.kana.review.strategy.enter.IKanaEnterStrategy
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentKanaReviewBinding
import kotlinx.coroutines.Job

/**
 * The kana review (kanaReviewFragment): the kana the way (bundle_key_strategy) has still to review,
 * one question a page; each answer is recorded and the next page follows, the last ends the round.
 */
class KanaReviewFragment : BaseLoadingFragment<BaseViewModel, FragmentKanaReviewBinding>(), ReviewCallback {

    private val kanaViewModel: KanaViewModel by activityViewModels()

    lateinit var enterStrategy: IKanaEnterStrategy

    val reviewList = ArrayList<KanaReview>()

    override fun initView(savedInstanceState: Bundle?) {
        enterStrategy = requireArguments().getSerializable("bundle_key_strategy") as IKanaEnterStrategy
        binding.toolbar.title = enterStrategy.title
        binding.toolbar.setNavigationClick { findNavController().navigateUp() }
        val (total, toReview) = enterStrategy.getKanaList(kanaViewModel.tupleLiveData.value)
        toReview.mapTo(reviewList) { KanaReview(it, enterStrategy.getReviewStrategy(it)) }
        // The other options are drawn from every kana of the table.
        val pool = ArrayList(kanaViewModel.tupleLiveData.value?.allKanaList ?: total)
        binding.viewPager.adapter = KanaReviewPagerAdapter(reviewList, pool, this)
        showCount()
    }

    override fun onComplete(review: KanaReview) = answered(review, true)

    override fun onWrong(review: KanaReview) = answered(review, false)

    /** The kana marked easy (asked once before the first) leaves the reviews for the easy list. */
    override fun onEasy(review: KanaReview) = checkIfShowKanaEasyTips { next(kanaViewModel.toggleDifficult(review.kana)) }

    private fun answered(review: KanaReview, right: Boolean) {
        val saved = kanaViewModel.recordReview(review.kana, enterStrategy.reviewBit, right)
        binding.textLastWord.text = "${review.kana.hiragana}  ${review.kana.katakana}  ${review.kana.romaji}"
        next(saved)
    }

    /** The next page a moment later; after the last the round ends, and the kana are read again once [saved] is done. */
    private fun next(saved: Job) {
        // The answer shows a moment before the next page.
        binding.viewPager.postDelayed({
            if (view == null) return@postDelayed
            val next = binding.viewPager.currentItem + 1
            if (next < reviewList.size) {
                binding.viewPager.currentItem = next
                showCount()
            } else {
                saved.invokeOnCompletion { kanaViewModel.reloadData() }
                binding.textReviewNum.text = "复习完成"
            }
        }, 600)
    }

    private fun showCount() {
        binding.textReviewNum.text = "${binding.viewPager.currentItem + 1}/${reviewList.size}"
    }
}
