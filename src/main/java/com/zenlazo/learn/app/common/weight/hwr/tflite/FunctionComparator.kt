package com.zenlazo.learn.app.common.weight.hwr.tflite

import app.functions.TwoArgFunction

import java.util.Comparator

/** Comparator that delegates to a two-argument function returning a number. */
class FunctionComparator(@JvmField val comparison: TwoArgFunction<Any?, Any?, Any?>) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        // A non-Number result throws. toInt truncates, so a result of 0.5 compares as equal.
        return (comparison.invoke(o1, o2) as Number).toInt()
    }
}
