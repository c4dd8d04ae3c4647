package com.zenlazo.learn.app.kana.review.view.choice.panel

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/** Panel of the options of a kana voice review. */
class KanaVoiceChoicePanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs)
