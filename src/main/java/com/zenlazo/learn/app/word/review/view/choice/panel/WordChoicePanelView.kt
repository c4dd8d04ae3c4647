/*
 * Runs a four-option multiple-choice quiz for one word review: bindData builds the options from
 * the review's strategy and a pool of candidate words, fills the four buttons and unlocks the
 * panel. A debounced click goes through onOptionClicked, which picks the clicked entry and hands
 * it to handleAnswer, where it is checked against the strategy's correct result. A right answer
 * locks the panel, flips the other buttons and calls onCorrect. A wrong answer shakes the button
 * and passes onWrong, with the chosen entry's word id, to the shake listener. The listener must be
 * set and bindData called before clicks do anything.
 */
package com.zenlazo.learn.app.word.review.view.choice.panel

import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.custom.ColorButton
import com.zenlazo.learn.app.kana.review.view.choice.utils.FlipAnimatorListener
import com.zenlazo.learn.app.kana.review.view.choice.utils.ShakeEndListener
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.databinding.LayoutKanaChoicePanelBinding
import app.ui2.setDebouncedClickListener
import app.ui2.setVisible as visible
import splitties.resources.drawable

class WordChoicePanelView : RelativeLayout {

    /**
     * Callbacks for the host; onWrong receives the word id stored in the wrongly chosen entry, not
     * the id of the word under review.
     */
    interface ChoiceListener {
        fun onCorrect()
        fun onWrong(errorWordId: String)
    }

    lateinit var binding: LayoutKanaChoicePanelBinding
    /**
     * Stays null until bindData runs; while it is null, handleAnswer does nothing.
     */
    var wordReview: WordReview? = null
    // Each entry is "wordId&option"
    var options: List<String>? = null
    var listener: ChoiceListener? = null
    /**
     * Set only after a correct answer and cleared only by bindData, so wrong answers leave the
     * panel clickable for further tries.
     */
    var locked = false

    constructor(context: Context) : super(context) {
        initViews()
    }
    
    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        initViews()
    }

    fun initViews() {
        // Attaching to this view makes the inflated layout a child of this RelativeLayout; every
        // later binding access depends on this call having run in each constructor.
        binding = LayoutKanaChoicePanelBinding.inflate(LayoutInflater.from(context), this, true)
        binding.apply {
            // The same styling goes on all four buttons: left-aligned text, at most two lines,
            // with longer option text cut off with an ellipsis.
            buttonOptionA.apply {
                textSize = 14f
                gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
            }
            buttonOptionB.apply {
                textSize = 14f
                gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
            }
            buttonOptionC.apply {
                textSize = 14f
                gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
            }
            buttonOptionD.apply {
                textSize = 14f
                gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
            }
        }
        binding.buttonOptionA.setDebouncedClickListener { onOptionClicked(it) }
        binding.buttonOptionB.setDebouncedClickListener { onOptionClicked(it) }
        binding.buttonOptionC.setDebouncedClickListener { onOptionClicked(it) }
        binding.buttonOptionD.setDebouncedClickListener { onOptionClicked(it) }
    }

    fun onOptionClicked(v: View) {
        // Clicks are ignored unless exactly four entries exist, so an index from 0 to 3 below is
        // always in range.
        if (locked || options.isNullOrEmpty() || options?.size != 4) return
        // Entries are split on the first '&': before it is the word id, after it the text compared
        // with the answer, including any further '&'.
        when (v.id) {
            R.id.buttonOptionA -> {
                // Example: the entry "w42&cat" gives "cat" as the option to compare and "w42" as
                // the word id.
                handleAnswer(
                    binding.buttonOptionA,
                    binding.imageOptionA,
                    options!![0].substringAfter('&'),
                    arrayOf<ColorButton>(binding.buttonOptionB, binding.buttonOptionC, binding.buttonOptionD),
                    options!![0].split("&")[0],
                )
            }
            R.id.buttonOptionB -> {
                handleAnswer(
                    binding.buttonOptionB,
                    binding.imageOptionB,
                    options!![1].substringAfter('&'),
                    arrayOf<ColorButton>(binding.buttonOptionA, binding.buttonOptionC, binding.buttonOptionD),
                    options!![1].split("&")[0],
                )
            }
            R.id.buttonOptionC -> {
                handleAnswer(
                    binding.buttonOptionC,
                    binding.imageOptionC,
                    options!![2].substringAfter('&'),
                    arrayOf<ColorButton>(binding.buttonOptionA, binding.buttonOptionB, binding.buttonOptionD),
                    options!![2].split("&")[0],
                )
            }
            R.id.buttonOptionD -> {
                handleAnswer(
                    binding.buttonOptionD,
                    binding.imageOptionD,
                    options!![3].substringAfter('&'),
                    arrayOf<ColorButton>(binding.buttonOptionA, binding.buttonOptionB, binding.buttonOptionC),
                    options!![3].split("&")[0],
                )
            }
        }
    }

    fun handleAnswer(
        button: ColorButton,
        icon: ImageView,
        option: String,
        otherButtons: Array<ColorButton>,
        wordId: String,
    ) {
        wordReview?.apply {
            // The answer is computed again on each click from the same strategy bindData used, so
            // the option text must match it exactly, as a string.
            val validAnswer = reviewStrategy.getCorrectResult(this)
            if (validAnswer == option) {
                // Locking before onCorrect means a click arriving during the flip animation is
                // dropped by onOptionClicked.
                locked = true
                // Success icon
                icon.setImageResource(R.drawable.ic_option_right)
                icon.visible()
                button.isEnabled = false
                // 翻转其他选项
                for (otherButton in otherButtons) {
                    ObjectAnimator.ofFloat(otherButton, "rotationX", 0f, 180f).apply {
                        duration = 300
                        addListener(FlipAnimatorListener(otherButton))
                        start()
                    }
                }
                // Called right after the flip animations start, without waiting for them to
                // finish.
                listener?.onCorrect()
            } else {
                // Error icon
                icon.setImageResource(R.drawable.ic_option_wrong)
                icon.visible()
                // The original background is kept so it can be handed to ShakeEndListener along
                // with the icon and button.
                val backgroundDrawable = button.background
                button.background = button.context.drawable(R.drawable.bg_option_wrong)
                YoYo.with(Techniques.Shake)
                    .duration(300)
                    .withListener(
                        ShakeEndListener(
                            icon,
                            button,
                            backgroundDrawable
                        ) {
                            // onWrong is called from inside this lambda, so its timing depends on
                            // when ShakeEndListener invokes it.
                            listener?.onWrong(wordId)
                        }
                    )
                    .playOn(button)
            }
        }
    }

    /**
     * Shows the word's four options, its own answer and three other words', in random order; a
     * pool of fewer than three other answers leaves the panel without options.
     */
    fun bindData(review: WordReview, selects: List<WordSelect>) {
        wordReview = review
        // A new bind reopens the panel after a previous correct answer.
        locked = false
        val strategy = review.reviewStrategy
        val answer = strategy.getCorrectResult(review)
        // Candidates from the same word or with the same text as the answer are dropped, and
        // duplicate texts are dropped too. Example: a pool of five words where two share a text
        // and one equals the answer leaves three distinct candidates.
        val others = selects.filter { it.objectId != review.word.wordId && strategy.getOption(it) != answer }
            .distinctBy { strategy.getOption(it) }.shuffled().take(3)
        // Adding the answer gives four entries when three candidates remain; the final shuffle
        // decides which button shows the correct one.
        options = (others.map { "${it.objectId}&${strategy.getOption(it)}" } + "${review.word.wordId}&$answer").shuffled()
        val buttons = arrayOf(binding.buttonOptionA, binding.buttonOptionB, binding.buttonOptionC, binding.buttonOptionD)
        // Only as many buttons as there are entries get new text; with fewer than four, the later
        // buttons keep their previous text.
        options!!.forEachIndexed { i, option -> buttons[i].text = option.substringAfter('&') }
    }

    fun setOnChoiceClickLister(lister: ChoiceListener) {
        listener = lister
    }

}
