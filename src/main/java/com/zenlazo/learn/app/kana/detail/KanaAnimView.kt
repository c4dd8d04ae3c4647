package com.zenlazo.learn.app.kana.detail

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** Plays the stroke animation of one kana: the drawable `kana_anim_<name>`, when the app has one. */
class KanaAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    /** [name] is the kana's romaji ("di" and "du" for ぢ and づ, whose romaji others share). */
    fun setData(name: String) {
        val id = resources.getIdentifier("kana_anim_$name", "drawable", context.packageName)
        if (id == 0) setImageDrawable(null) else setImageResource(id)
        (drawable as? Animatable)?.start()
    }
}
