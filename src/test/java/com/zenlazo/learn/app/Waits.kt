package com.zenlazo.learn.app

import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Runs the main looper until [value] gives something (a server answer, a view shown), for up to about a minute. */
fun <T> waitFor(value: () -> T?): T {
    repeat(100) {
        repeat(5) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        value()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("nothing came")
}
