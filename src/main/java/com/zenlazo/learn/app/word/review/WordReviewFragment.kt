package com.zenlazo.learn.app.word.review

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import app.base.BaseLoadingFragment
import base.BaseWordReviewView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoiceLoader
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.dict.detail.DictWordDetailObserver
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.review.strategy.enter.IWordEnterStrategy
import com.zenlazo.learn.databinding.FragmentKanaReviewBinding
import fragment.DelayedTask

/**
 * The word review (route R.id.wordReviewFragment, strategy under bundle_key_strategy): the words
 * that the strategy takes from the plan's tuple, one page each; a completed or easy word moves on,
 * and the last one closes the review.
 */
class WordReviewFragment : BaseLoadingFragment<WordReviewViewModel, FragmentKanaReviewBinding>(),
    BaseWordReviewView.Callbacks {

    private val wordViewModel by activityViewModels<WordViewModel>()
    /** The words' voices, downloaded (or found kept) and played as the dictionary does. */
    val voiceDownloadViewModel: VoiceDownloadViewModel by viewModels()
    private val voicePlayer = VoicePlayer()
    private lateinit var enterStrategy: IWordEnterStrategy
    private lateinit var adapter: WordReviewAdapter
    private var hasError = false

    override fun initView() {
        lifecycle.addObserver(voicePlayer)
        enterStrategy = requireArguments().getSerializable("bundle_key_strategy") as IWordEnterStrategy
        binding.toolbar.setupToolbar(enterStrategy.title) { findNavController().popBackStack() }
        // The review's words and pages are made once: a return from a word's detail goes on at its page.
        val again = ::adapter.isInitialized
        if (!again) {
            val tuple = wordViewModel.tupleLiveData.value
            val reviews = enterStrategy.getWordReviewList(enterStrategy.getWordList(tuple).second)
            adapter = WordReviewAdapter(reviews, tuple?.selectWordList.orEmpty(), this)
        }
        val shown = page
        binding.viewPager.adapter = adapter
        binding.viewPager.currentItem = shown
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = onPageShown(position)
        })
        onPageShown(shown, again)
    }

    /** The page shown, kept over a rebuild of the screen. */
    private var page = 0

    /** [again]: the same page on the rebuilt screen, where a wrong answer on it still counts. */
    private fun onPageShown(position: Int, again: Boolean = false) {
        page = position
        if (!again) hasError = false
        binding.textReviewNum.text = "${adapter.pageCount - position}"
        val review = adapter.list.getOrNull(position) ?: return
        // The typed answers' field asks for the keyboard once it is shown.
        if (review.reviewStrategy.isShowSoftInput) binding.viewPager.post(DelayedTask(review, 2))
        // a question by sound (听音选义, 听音输入, 听音手写) plays the word's voice as it shows
        if (review.reviewStrategy.isAutoPlay && !again) onPlay(review)
    }

    override fun createObserver() = DictWordDetailObserver.createVoiceObserver(viewLifecycleOwner, voiceDownloadViewModel, voicePlayer)

    private fun next(review: WordReview) {
        binding.textLastWord.text = review.word.dWord?.let { "${it.word} ${it.kana}" }
        val position = binding.viewPager.currentItem
        if (position + 1 < adapter.pageCount) binding.viewPager.currentItem = position + 1
        else findNavController().popBackStack()
    }

    override fun onComplete(review: WordReview) {
        mViewModel.finishReview(review, enterStrategy.reviewType, hasError)
        next(review)
    }

    override fun onWrong(review: WordReview, errorWordId: String) {
        hasError = true
    }

    override fun onDetail(review: WordReview) {
        val dWord = review.word.dWord ?: return
        findNavController().navigate(R.id.wordDetailFragment, Bundle().apply { putSerializable("bundle_key_word", dWord) })
    }

    override fun onPlay(review: WordReview) {
        review.word.dWord?.let { VoiceLoader.playWord(voicePlayer, it.objectId, it.sound, voiceDownloadViewModel) }
    }

    override fun onEasy(review: WordReview) {
        mViewModel.markEasy(review)
        next(review)
    }
}
