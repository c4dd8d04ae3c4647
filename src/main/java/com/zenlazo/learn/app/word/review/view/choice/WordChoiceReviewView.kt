/*
 * A multiple-choice review card for one word. initView inflates the binding, so it must run before
 * getRootView. The question text and the visibility of the two sound buttons come from the
 * review's strategy. A choice panel is bound to the review and the selects, and its listener is
 * where answers come back. A correct answer finishes the review, while a wrong one reports the
 * chosen word's id and leaves the card open for another try.
 */
package com.zenlazo.learn.app.word.review.view.choice

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui2.setDebouncedClickListener
import app.ui2.setImageVisible
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.review.view.choice.panel.WordChoicePanelView
import com.zenlazo.learn.databinding.ItemWordReviewChoiceBinding
import base.BaseWordReviewView

class WordChoiceReviewView (
    context: Context,
    review: WordReview,
    list: List<WordSelect>
) : BaseWordReviewView(context, review, list) {

    private lateinit var binding: ItemWordReviewChoiceBinding
    /**
     * Once this is true, the tip, sound and easy buttons ignore taps; only a correct choice sets
     * it.
     */
    private var answered = false

    override fun getRootView(): ConstraintLayout = binding.root

    override fun initView() {
        binding = ItemWordReviewChoiceBinding.inflate(LayoutInflater.from(context))
        binding.imageTipsSound.setDebouncedClickListener {
            if(answered) {
                return@setDebouncedClickListener
            }
            playTipsSound()
        }
        binding.imageTips.setDebouncedClickListener {
            if(answered) {
                return@setDebouncedClickListener
            }
            showTips()
        }

        binding.imageEasy.setDebouncedClickListener {
            if(answered) {
                return@setDebouncedClickListener
            }
            callbacks?.onEasy(review)
        }
        // This button plays the same tips sound as imageTipsSound, but its visibility is driven by
        // a different strategy flag.
        binding.imageSound.setDebouncedClickListener {
            if(answered) {
                return@setDebouncedClickListener
            }
            playTipsSound()
        }
        binding.imageSound.setImageVisible(review.reviewStrategy.isShowSoundBtn)
        binding.imageTipsSound.setImageVisible(review.reviewStrategy.isShowTipsSoundBtn)
        // 设置题干
        binding.textQuestion.text = review.reviewStrategy.getQuestion(context, review)

        // The panel decides whether a choice is right and reports back only through the listener
        // set below.
        binding.choiceView.bindData(review, selects)
        binding.choiceView.setOnChoiceClickLister(object : WordChoicePanelView.ChoiceListener {
            override fun onCorrect() {
                answered = true
                finishReview()
            }

            // answered stays false here, so the user can keep choosing after a wrong pick, and
            // each wrong pick is reported with its word id.
            override fun onWrong(errorWordId: String) {
                callbacks?.onWrong(review, errorWordId)
            }

        })
    }
}
