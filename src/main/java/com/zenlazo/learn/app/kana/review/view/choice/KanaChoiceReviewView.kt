package com.zenlazo.learn.app.kana.review.view.choice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.zenlazo.learn.app.common.ext.ReviewCallback
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.strategy.data.KanaChoiceStrategy
import com.zenlazo.learn.app.kana.review.strategy.data.KanaSide
import com.zenlazo.learn.app.kana.utils.KanaVoicePlayer
import com.zenlazo.learn.databinding.ItemKanaReviewVoiceChoiceBinding

/** One kana review page: the question and four options, the reviewed kana's among them. */
class KanaChoiceReviewView(context: Context, val review: KanaReview, pool: List<Kana>) {

    var callback: ReviewCallback? = null

    private val binding = ItemKanaReviewVoiceChoiceBinding.inflate(LayoutInflater.from(context))

    val layout: View get() = binding.root

    init {
        val strategy = review.reviewStrategy
        binding.textQuestion.text = strategy.getQuestion(review.kana)
        // A question by voice plays the kana when tapped.
        if (strategy is KanaChoiceStrategy && strategy.question == KanaSide.VOICE) {
            binding.textQuestion.setOnClickListener { KanaVoicePlayer.playKana(review.kana) }
        }
        val correct = strategy.getOption(review.kana)
        // Three other kana whose options differ from the answer, then all four in random order.
        val others = pool.map { strategy.getOption(it) }.filter { it != correct }.distinct().shuffled().take(3)
        binding.choiceView.bind((others + correct).shuffled(), correct) { right ->
            if (right) callback?.onComplete(review) else callback?.onWrong(review)
        }
    }
}
