package richtext

import android.widget.TextView
import html.setHtmlText

/** Shows the server's rich text (HTML); the second argument is the mask of the caller's defaulted arguments. */
fun TextView.setRichText(text: String, defaults: Int = 0) = setHtmlText(text)
