/*
 * Wraps MineFragment's night-mode switch update as an (Int) -> Unit callback.
 */
package com.zenlazo.learn.app.mine

private class NightModeCallback(private val fragment: MineFragment) : (Int) -> Unit {
    override fun invoke(mode: Int) {
        fragment.updateNightModeSwitch(mode)
    }
}
