/*
 * Builds one review page for い through the pager adapter in a bare FrameLayout, with the four-kana
 * pool as the source of its options. The callback appends every onComplete and onWrong to a list
 * in call order. A single list comparison therefore checks both which answer was taken and that
 * nothing was recorded after it.
 */
package com.zenlazo.learn.app.kana

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.ReviewCallback
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.KanaReviewPagerAdapter
import com.zenlazo.learn.app.kana.review.strategy.data.RomajiChoiceHiraStrategy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A kana review page asks by romaji; picking the right hiragana completes it, a second pick is not taken. */
@RunWith(RobolectricTestRunner::class)
class KanaReviewItemTest {

    @Test
    fun reviewItemIsAnswered() {
        val pool = arrayListOf(Kana(hiragana = "あ", katakana = "ア", romaji = "a"), Kana(hiragana = "い", katakana = "イ", romaji = "i"),
            Kana(hiragana = "う", katakana = "ウ", romaji = "u"), Kana(hiragana = "え", katakana = "エ", romaji = "e"))
        val answers = mutableListOf<String>()
        val callback = object : ReviewCallback {
            override fun onComplete(review: KanaReview) { answers += "right ${review.kana.hiragana}" }
            override fun onWrong(review: KanaReview) { answers += "wrong ${review.kana.hiragana}" }
            override fun onEasy(review: KanaReview) {}
        }
        // There is only one review, so page 0 is the page for pool[1].
        val adapter = KanaReviewPagerAdapter(listOf(KanaReview(pool[1], RomajiChoiceHiraStrategy())), pool, callback)
        val page = adapter.instantiateItem(FrameLayout(RuntimeEnvironment.getApplication()), 0) as View
        val options = listOf(R.id.buttonOptionA, R.id.buttonOptionB, R.id.buttonOptionC, R.id.buttonOptionD)
            .map { page.findViewById<Button>(it)!! }
        // The texts are sorted, so the check holds whichever button carries which kana.
        assertEquals(listOf("あ", "い", "う", "え"), options.map { it.text.toString() }.sorted())
        options.first { it.text == "い" }.performClick()
        // The wrong kana is clicked after the right one, and the assertion expects no wrong entry
        // from it.
        options.first { it.text == "あ" }.performClick()
        assertEquals(listOf("right い"), answers)
    }
}
