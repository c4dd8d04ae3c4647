package util

import label.toOptionLabel

/** The mark shown before an option of a question of [level]. */
fun optionOrderLabel(index: Int, level: String): String = index.toOptionLabel(level)
