/*
 * Stand-in for the handwriting recognizer: the real one runs a TensorFlow Lite model that no
 * registry serves. This one only counts the strokes and offers, best first, the characters of a
 * small table whose stroke counts come nearest.
 */
package com.zenlazo.learn.app.common.weight.hwr.tflite

import android.graphics.PointF
import kotlin.math.abs

object HwrRecognizer {

    /** One character for each stroke count from 1 to 11. */
    private val byStrokes = listOf("一", "人", "口", "犬", "本", "糸", "花", "雨", "食", "書", "猫")

    /** The candidates for [strokes] (each stroke its points), best first; none for no strokes. */
    fun recognize(strokes: List<List<PointF>>): List<String> {
        if (strokes.isEmpty()) return emptyList()
        return byStrokes.indices.sortedBy { abs(it + 1 - strokes.size) }.map { byStrokes[it] }
    }
}
