package com.zenlazo.learn.app.kana.review.view

import android.view.View
import android.widget.TextView
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import com.zenlazo.learn.app.common.ext.ReviewCallback
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.strategy.data.KanaChoiceStrategy
import com.zenlazo.learn.app.kana.review.strategy.data.KanaSide
import com.zenlazo.learn.app.kana.utils.KanaVoicePlayer

/** A page of the kana review: its view, and the callback that hears the answer. */
abstract class KanaReviewView(val review: KanaReview) {

    var callback: ReviewCallback? = null

    abstract val layout: View

    /** Shows the question; a question by voice plays the kana when tapped. */
    protected fun showQuestion(text: TextView) {
        val strategy = review.reviewStrategy
        text.text = strategy.getQuestion(review.kana)
        if (strategy is KanaChoiceStrategy && strategy.question == KanaSide.VOICE) {
            text.setOnClickListener { KanaVoicePlayer.playKana(review.kana) }
        }
    }

    /** The page's easy button tells the screen, its sound button plays the kana; the tips button has no job. */
    protected fun bindButtons(easy: View, tips: View, sound: View) {
        easy.setDebouncedClickListener { callback?.onEasy(review) }
        sound.setDebouncedClickListener { KanaVoicePlayer.playKana(review.kana) }
        tips.setGone()
    }

    protected fun answered(right: Boolean) {
        if (right) callback?.onComplete(review) else callback?.onWrong(review)
    }
}
