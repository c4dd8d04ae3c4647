package app.device

import coil.size.Dimension
import coil.size.Scale
import coil.size.pxOrElse

/** The dimension in pixels; an undefined one is the smallest (FILL) or largest (FIT) size. */
internal fun Dimension.toPx(scale: Scale): Int = pxOrElse { if (scale == Scale.FILL) Int.MIN_VALUE else Int.MAX_VALUE }
