package com.zenlazo.learn.app.common.utils

object AesUtils {

    /** [list] cut into lists of [size] in order; the last holds the rest. */
    fun <T> partitionList(list: List<T>, size: Int): List<List<T>> = list.chunked(size)
}
