package html

import android.widget.TextView
import androidx.core.text.HtmlCompat

/** Shows [html] as styled text, without the blank lines its paragraphs leave at the end. */
fun TextView.setHtmlText(html: String) {
    text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT).trimEnd()
}

/** The same, called with the mask of the arguments the caller left at their defaults. */
fun TextView.setHtml(html: String, defaults: Int = 0) = setHtmlText(html)
