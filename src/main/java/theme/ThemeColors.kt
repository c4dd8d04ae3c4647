package theme

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat

/** The colour that the context's theme gives the attribute [attr]. */
fun Context.getAttrColor(attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}

@JvmName("getAttrColorOf")
fun getAttrColor(context: Context, attr: Int): Int = context.getAttrColor(attr)
