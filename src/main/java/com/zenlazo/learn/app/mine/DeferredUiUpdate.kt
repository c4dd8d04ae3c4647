/*
 * Applies a posted view change when run, chosen by mode: 0 shows or hides MineFragment's feedback
 * count, 1 scrolls the background settings container, and any other value scrolls the theme grid
 * container to the vertical offset.
 */
package com.zenlazo.learn.app.mine

import app.base.BaseLoadingFragment
import com.zenlazo.learn.app.mine.background.BackgroundSettingFragment
import com.zenlazo.learn.app.mine.theme.ThemeSettingGridFragment
import app.ui2.setGone
import app.ui2.setVisible

class DeferredUiUpdate(
    val target: BaseLoadingFragment<*, *>,
    val offset: Int,
    val mode: Int
) : Runnable {
    /**
     * This constructor fixes mode 0, so offset acts as a count: above zero shows the badge, and
     * zero or negative hides it.
     */
    constructor(offset: Int, target: MineFragment) : this(target, offset, 0)
    override fun run() {
        when (mode) {
            0 -> {
                val target = target as MineFragment
                if (offset > 0) {
                    target.mDatabind.mineTxtFeedbackNum.setVisible()
                } else {
                    target.mDatabind.mineTxtFeedbackNum.setGone()
                }
            }

            1 -> {
                val target = target as BackgroundSettingFragment
                // scrollTo is absolute, so running twice with offset 120 leaves the container at
                // y=120, not 240.
                target.mDatabind.backgroundScrollContainer.scrollTo(0, offset)
            }

            else -> {
                val target = target as ThemeSettingGridFragment
                target.mDatabind.themeScrollContainer.scrollTo(0, offset)
            }
        }
    }
}
