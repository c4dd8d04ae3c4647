package com.zenlazo.learn.app.kana.review.view.choice.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Ends an option's flip: the flipped option leaves the panel. */
class FlipAnimatorListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.INVISIBLE
    }
}
