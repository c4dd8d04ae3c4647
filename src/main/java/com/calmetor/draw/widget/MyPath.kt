/*
 * Records every moveTo, lineTo and quadTo as an Action alongside the native Path call, so the
 * action list can be serialized and the geometry rebuilt by replay after reading; reset empties
 * both the list and the path.
 */
package com.calmetor.draw.widget

import android.graphics.Path
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.LinkedList

/**
 * Subclass of Path that would provide a way to traverse
 * its elements
 */
class MyPath : Path, Serializable {
    /**
     * Insertion-ordered record of the calls made on this path; it is the only state serialization
     * writes for this class.
     */
    val actions = LinkedList<Action>()

    constructor() : super()

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(inputStream: ObjectInputStream) {
        inputStream.defaultReadObject()
        // The list is copied and cleared before the replay, so it does not double if perform calls
        // the overrides below, which append again. A null entry throws NullPointerException.
        val orig: List<Action> = ArrayList(actions)
        actions.clear()
        for (action: Action? in orig) {
            action!!.perform(this)
        }
    }

    override fun lineTo(x: Float, y: Float) {
        actions.add(Line(x, y))
        super.lineTo(x, y)
    }

    override fun moveTo(x: Float, y: Float) {
        actions.add(Move(x, y))
        super.moveTo(x, y)
    }

    override fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        actions.add(Quad(x1, y1, x2, y2))
        super.quadTo(x1, y1, x2, y2)
    }

    override fun reset() {
        actions.clear()
        super.reset()
    }
}
