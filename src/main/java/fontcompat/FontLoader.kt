package fontcompat

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

object FontLoader {
    /** The font resource [id] as a typeface. */
    fun load(context: Context, id: Int): Typeface? = ResourcesCompat.getFont(context, id)
}
