package com.zenlazo.learn.app.dict.detail

import android.content.Context
import android.view.View
import android.widget.TextView
import com.kingja.loadsir.core.Transport
import com.zenlazo.learn.R

/** The empty state names the word that has no entry ([kind] 0: the word detail page). */
class EmptyStateClickHandler(private val word: String, private val kind: Int) : Transport {
    override fun order(context: Context, view: View) {
        view.findViewById<TextView>(R.id.loading_empty_tips)?.text = word
    }
}
