/*
 * A review card where the user marks a word as remembered or not. initView inflates the binding
 * and wires every button, so it has to run before getRootView reads the lateinit binding. The
 * question text and the tips-sound button's visibility come from the review's strategy. Two flags
 * hold the card's state: answered shuts every handler off once the review finishes, and
 * notRememberedOnce lets a first Not Remember tap show tips before a second one gives up.
 */
package com.zenlazo.learn.app.word.review.view.check

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui2.setDebouncedClickListener
import app.ui2.setImageVisible
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.databinding.ItemWordReviewCheckBinding
import base.BaseWordReviewView

class WordCheckReviewView(
    context: Context,
    review: WordReview,
    list: List<WordSelect>
) : BaseWordReviewView(context, review, list) {

    private lateinit var binding: ItemWordReviewCheckBinding
    /**
     * Once this is true, every click handler returns at once, so taps after finishing do nothing.
     */
    private var answered = false
    /**
     * Remembers whether Not Remember was already tapped once, so the second tap can finish the
     * review.
     */
    private var notRememberedOnce = false

    override fun getRootView(): ConstraintLayout = binding.root

    override fun initView() {
        binding = ItemWordReviewCheckBinding.inflate(LayoutInflater.from(context))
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
            // Easy does not set answered, so the card stays interactive after reporting it.
            callbacks?.onEasy(review)
        }

        binding.imageTipsSound.setImageVisible(review.reviewStrategy.isShowTipsSoundBtn)

        // 设置题干
        binding.textQuestion.text = review.reviewStrategy.getQuestion(context, review)

        // 初始按钮
        binding.buttonRemember.setDebouncedClickListener {
            if(answered) {
                return@setDebouncedClickListener
            }
            // Set before finishReview so any tap that lands during or after finishing is ignored.
            answered = true
            finishReview()
        }
        binding.buttonNotRemember.setDebouncedClickListener {
            if(answered) {
                return@setDebouncedClickListener
            }
            // Example: the first tap shows tips and sets the flag; the second tap finishes the
            // review.
            if(!notRememberedOnce) {
                showTips()
                notRememberedOnce = true
            } else {
                answered = true
                finishReview()
            }
        }
    }
}
