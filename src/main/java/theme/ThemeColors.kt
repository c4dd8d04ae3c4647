package theme

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.zenlazo.learn.R

/**
 * Theme attributes the code names by number (attr type 0x04): this build's aapt gives attributes type 0x01
 * only ("First type is not attr!" otherwise), so public.xml cannot pin them; each is read as the one it means.
 */
private val numberedAttrs = mapOf(2130969679 to R.attr.system_gray3_text)

/** The colour that the context's theme gives the attribute [attr]. */
fun Context.getAttrColor(attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(numberedAttrs[attr] ?: attr, value, true)
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}

@JvmName("getAttrColorOf")
fun getAttrColor(context: Context, attr: Int): Int = context.getAttrColor(attr)
