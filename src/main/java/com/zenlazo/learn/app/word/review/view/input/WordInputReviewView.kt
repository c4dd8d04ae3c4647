/*
 * Builds the item for a strategy with a typed answer. initView inflates the layout and wires its
 * buttons and the keyboard action, so it must run before getRootView, as the adapter does. A right
 * answer sets answered, which mutes every button and any later key action. A wrong one only
 * reports onWrong, which the fragment counts as an error for the word.
 */
package com.zenlazo.learn.app.word.review.view.input

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui2.setDebouncedClickListener
import app.ui2.setImageVisible
import base.BaseWordReviewView
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.databinding.ItemWordReviewInputBinding

/** A review item answered by typing: the keyboard's action checks the text against the answer. */
class WordInputReviewView(
    context: Context,
    review: WordReview,
    list: List<WordSelect>
) : BaseWordReviewView(context, review, list) {

    private lateinit var binding: ItemWordReviewInputBinding
    private var answered = false

    override fun getRootView(): ConstraintLayout = binding.root

    override fun initView() {
        binding = ItemWordReviewInputBinding.inflate(LayoutInflater.from(context))
        binding.imageTipsSound.setDebouncedClickListener { if (!answered) playTipsSound() }
        binding.imageTips.setDebouncedClickListener { if (!answered) showTips() }
        binding.imageEasy.setDebouncedClickListener { if (!answered) callbacks?.onEasy(review) }
        binding.imageTipsSound.setImageVisible(review.reviewStrategy.isShowTipsSoundBtn)
        binding.textQuestion.text = review.reviewStrategy.getQuestion(context, review)
        // The keyboard request (AppViewModel.showSoftInputEvent) names the word's id.
        binding.editWord.setId(review.word.wordId)
        binding.editWord.setOnEditorActionListener { view, _, _ ->
            if (!answered) {
                // Exact match after trimming only the ends; a word with no entry has an empty
                // answer, so empty text completes it.
                if (view.text.toString().trim() == review.reviewStrategy.getCorrectResult(review)) {
                    answered = true
                    finishReview()
                } else {
                    callbacks?.onWrong(review, "")
                }
            }
            // Handled either way, so the action goes no further.
            true
        }
    }
}
