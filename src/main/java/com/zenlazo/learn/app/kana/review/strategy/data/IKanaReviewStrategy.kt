package com.zenlazo.learn.app.kana.review.strategy.data

import android.content.Context
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.view.KanaReviewView
import com.zenlazo.learn.app.kana.review.view.choice.KanaChoiceReviewView
import java.io.Serializable

/** How one kana is tested: what the question shows and how a kana reads as an option. */
abstract class IKanaReviewStrategy : Serializable {

    abstract fun getQuestion(kana: Kana): String

    /** A kana as an option of this test; the reviewed kana's option is the right answer. */
    abstract fun getOption(kana: Kana): String

    /** The page of one review; extra holds the kana the other options are drawn from. */
    open fun getReviewView(context: Context, review: KanaReview, extra: ArrayList<*>?): KanaReviewView =
        KanaChoiceReviewView(context, review, extra?.filterIsInstance<Kana>() ?: emptyList())
}
