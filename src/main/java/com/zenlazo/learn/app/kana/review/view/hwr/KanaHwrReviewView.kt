package com.zenlazo.learn.app.kana.review.view.hwr

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.view.KanaReviewView
import com.zenlazo.learn.databinding.ItemWordReviewInputBinding

/**
 * One kana review page answered by writing, as the word review's handwriting ways take theirs: the
 * kana written into the field, the keyboard's action checks it (one answer a page).
 */
class KanaHwrReviewView(context: Context, review: KanaReview) : KanaReviewView(review) {

    private val binding = ItemWordReviewInputBinding.inflate(LayoutInflater.from(context))

    override val layout: View get() = binding.root

    init {
        showQuestion(binding.textQuestion)
        bindButtons(binding.imageEasy, binding.imageTips, binding.imageTipsSound)
        var done = false
        binding.editWord.setOnEditorActionListener { view, _, _ ->
            if (!done) {
                done = true
                answered(view.text.toString().trim() == review.reviewStrategy.getOption(review.kana))
            }
            true
        }
    }
}
