package com.zenlazo.learn.app.kana.review.view.choice.panel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.zenlazo.learn.databinding.LayoutKanaChoicePanelBinding

/** Panel of the options of a kana voice review. */
class KanaVoiceChoicePanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    private val binding = LayoutKanaChoicePanelBinding.inflate(LayoutInflater.from(context), this, true)

    /** Up to four options; a pick reports whether it was the right one, and the panel then takes no more. */
    fun bind(options: List<String>, correct: String, onPick: (Boolean) -> Unit) {
        var answered = false
        listOf(binding.buttonOptionA, binding.buttonOptionB, binding.buttonOptionC, binding.buttonOptionD)
            .forEachIndexed { i, button ->
                button.visibility = if (i < options.size) VISIBLE else GONE
                button.text = options.getOrNull(i) ?: ""
                button.setOnClickListener {
                    if (!answered) {
                        answered = true
                        onPick(options[i] == correct)
                    }
                }
            }
    }
}
