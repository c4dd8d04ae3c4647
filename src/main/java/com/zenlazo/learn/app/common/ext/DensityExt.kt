package com.zenlazo.learn.app.common.ext

import com.zenlazo.learn.common.base.appContext
import util.dpToPx

/** This many dp in pixels. */
val Int.px: Int get() = appContext().dpToPx(toDouble())
