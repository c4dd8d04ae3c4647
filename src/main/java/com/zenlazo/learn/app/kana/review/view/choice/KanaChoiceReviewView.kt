package com.zenlazo.learn.app.kana.review.view.choice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.strategy.data.KanaChoiceStrategy
import com.zenlazo.learn.app.kana.review.strategy.data.KanaSide
import com.zenlazo.learn.app.kana.review.view.KanaReviewView
import com.zenlazo.learn.databinding.ItemKanaReviewVoiceChoiceBinding

/** One kana review page: the question and four options, the reviewed kana's among them. */
class KanaChoiceReviewView(context: Context, review: KanaReview, pool: List<Kana>) : KanaReviewView(review) {

    private val binding = ItemKanaReviewVoiceChoiceBinding.inflate(LayoutInflater.from(context))

    override val layout: View get() = binding.root

    init {
        val strategy = review.reviewStrategy
        showQuestion(binding.textQuestion)
        bindButtons(binding.imageEasy, binding.imageTips, binding.imageTipsSound)
        // Voices to choose from are told apart by their romaji (the name of the sound played).
        val byVoice = (strategy as? KanaChoiceStrategy)?.option == KanaSide.VOICE
        val key = { kana: Kana -> if (byVoice) kana.romaji else strategy.getOption(kana) }
        // Three other kana whose options differ from the answer, then all four in random order.
        val options = (pool.filter { key(it) != key(review.kana) }.distinctBy(key).shuffled().take(3) + review.kana).shuffled()
        val labels = if (byVoice) options.indices.map { "发音${'A' + it}" } else options.map { strategy.getOption(it) }
        binding.choiceView.bind(labels, options.indexOf(review.kana), options.takeIf { byVoice }) { answered(it) }
    }
}
