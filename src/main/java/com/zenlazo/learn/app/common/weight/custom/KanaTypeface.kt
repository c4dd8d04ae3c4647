/*
 * Holds one Typeface loaded from assets on first access of instance; the synchronized lazy makes
 * concurrent first callers share that one object.
 */
package com.zenlazo.learn.app.common.weight.custom

import android.graphics.Typeface
import com.zenlazo.learn.common.base.getAppContext

class KanaTypeface private constructor() {
    val typeface: Typeface = Typeface.createFromAsset(getAppContext().assets, "fonts/SourceHanSansJP-Regular.otf")

    companion object {
        val instance: KanaTypeface by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            KanaTypeface()
        }
    }
}
