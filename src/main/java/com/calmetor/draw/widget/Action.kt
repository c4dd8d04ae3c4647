/*
 * A serializable drawing step that can be written to a Writer or replayed onto a Path.
 */
package com.calmetor.draw.widget

import android.graphics.Path
import java.io.IOException
import java.io.Serializable
import java.io.Writer

interface Action : Serializable {

    @Throws(IOException::class)
    fun perform(writer: Writer)

    fun perform(path: Path)
}
