/*
 * Carries a callback, its item list and an index as a WordPlanWheelView selection listener.
 */
package com.zenlazo.learn.app.common.ext

import com.zenlazo.learn.app.common.weight.picker.WordPlanWheelView

class WordPlanPickerListener(
    val onSelect: (Any?, Any?) -> Unit,
    val items: ArrayList<Any?>,
    val selectedIndex: Int,
) : WordPlanWheelView.WheelSelectListener
