package com.zenlazo.learn.app.kana.review.view.choice.panel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.utils.KanaVoicePlayer
import com.zenlazo.learn.databinding.LayoutKanaChoicePanelBinding

/** Panel of the options of a kana voice review. */
class KanaVoiceChoicePanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    private val binding = LayoutKanaChoicePanelBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Up to four options, the one at [correct] right; with [voices], each option is that kana's voice,
     * played by the image beside it. A pick reports whether it was the right one, and the panel then
     * takes no more.
     */
    fun bind(options: List<String>, correct: Int, voices: List<Kana>?, onPick: (Boolean) -> Unit) {
        var answered = false
        listOf(binding.buttonOptionA to binding.imageOptionA, binding.buttonOptionB to binding.imageOptionB,
            binding.buttonOptionC to binding.imageOptionC, binding.buttonOptionD to binding.imageOptionD)
            .forEachIndexed { i, (button, image) ->
                button.visibility = if (i < options.size) VISIBLE else GONE
                button.text = options.getOrNull(i) ?: ""
                val voice = voices?.getOrNull(i)
                image.visibility = if (voice != null) VISIBLE else GONE
                image.setOnClickListener { voice?.let { KanaVoicePlayer.playKana(it) } }
                button.setOnClickListener {
                    if (!answered) {
                        answered = true
                        onPick(i == correct)
                    }
                }
            }
    }
}
