package com.zenlazo.learn.app.common.weight.hwr.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Makes [view] visible as its slide-in animation starts. */
class SlideInListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }
}
