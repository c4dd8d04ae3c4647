package delegate

import android.util.SparseIntArray
import androidx.annotation.LayoutRes

/** The layout of each item type of a multi-type list adapter. */
class ItemTypeDelegate {

    val layouts = SparseIntArray()

    fun registerItemType(type: Int, @LayoutRes layoutResId: Int): ItemTypeDelegate = apply { layouts.put(type, layoutResId) }
}
