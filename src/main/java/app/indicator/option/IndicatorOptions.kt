package app.indicator.option

import android.graphics.Color

/** How a page indicator looks: its style ([type]: 2 round rects, 4 dashes, else circles), pages and colours. */
class IndicatorOptions {
    var type = 0
    var pageSize = 0
    var currentPosition = 0
    var normalColor = Color.LTGRAY
    var checkedColor = Color.DKGRAY
    var sliderWidth = 16f
    var sliderHeight = 8f
    var sliderGap = 8f
}
