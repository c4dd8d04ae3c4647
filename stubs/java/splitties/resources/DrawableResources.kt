// Stand-in for Splitties' resources module (com.louiscad.splitties:splitties-resources, which the
// registry does not serve): the one extension the app calls, reading a drawable of the context.
package splitties.resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

fun Context.drawable(drawableResId: Int): Drawable? = ContextCompat.getDrawable(this, drawableResId)
