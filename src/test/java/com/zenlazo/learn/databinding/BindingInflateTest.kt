/*
 * Inflates every generated view binding class of the build under Robolectric and reports all
 * failures together in one assertion.
 */
package com.zenlazo.learn.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zenlazo.learn.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    /** Every binding class of the build inflates its layout and finds each view it binds, as the type it binds. */
    @Test
    fun everyBindingInflates() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup so that themed attributes in the layouts resolve.
        controller.get().setTheme(R.style.Theme_App_Default)
        val activity = controller.setup().get()
        val inflater = LayoutInflater.from(activity)
        // build/left-out.txt lists binding source paths to skip. The names come from the source
        // folder with .java removed.
        val leftOut = File("build/left-out.txt").readLines().toSet()
        val names = File("src/main/java/com/zenlazo/learn/databinding").list()!!
            .filter { "com/zenlazo/learn/databinding/$it" !in leftOut }.map { it.removeSuffix(".java") }
        val failures = names.mapNotNull { name ->
            try {
                val type = Class.forName("com.zenlazo.learn.databinding.$name")
                // A <merge> layout binds into the parent it is given.
                if (type.methods.any { it.name == "inflate" && it.parameterCount == 1 }) {
                    type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                } else {
                    type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, FrameLayout(activity))
                }
                // Null marks a success. Only exceptions thrown inside inflate are collected; other
                // reflection errors fail the test at once.
                null
            } catch (e: InvocationTargetException) {
                "$name: ${e.targetException}"
            }
        }
        // The message lists each failing class with its exception.
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
