package com.zenlazo.learn.app.kana.review.view.choice.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.Drawable
import android.view.View

/** Ends a wrong option's shake: its mark goes, its own background comes back, then [onEnd] runs. */
class ShakeEndListener(
    private val icon: View,
    private val button: View,
    private val background: Drawable?,
    private val onEnd: () -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        icon.visibility = View.GONE
        button.background = background
        onEnd()
    }
}
