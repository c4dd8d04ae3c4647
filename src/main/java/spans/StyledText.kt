package spans

import android.widget.TextView
import app.util2.SpanUtils

/** Appends [text] in [color], sized by [proportion] (SpanUtils.appendStyledText on this view). */
fun TextView.appendStyledText(text: String, color: Int, proportion: Float) =
    SpanUtils.appendStyledText(this, text, color, proportion)
