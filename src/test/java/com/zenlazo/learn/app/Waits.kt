package com.zenlazo.learn.app

import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Runs the main looper until [value] gives something (a server answer, a view shown), for up to half a
 * minute of the machine's own time: the server and the app's background threads take real time, more on a
 * loaded machine, whatever the looper's clock says.
 */
fun <T> waitFor(value: () -> T?): T {
    val end = System.currentTimeMillis() + 30000
    while (System.currentTimeMillis() < end) {
        repeat(5) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        value()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("nothing came")
}
