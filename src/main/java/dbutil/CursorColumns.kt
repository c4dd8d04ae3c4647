package dbutil

import android.database.Cursor

/** Column lookup for the DAOs' cursors. */
object CursorColumns {

    /** The index of the named column; throws IllegalArgumentException when the cursor lacks it. */
    fun getIndex(cursor: Cursor, name: String): Int = cursor.getColumnIndexOrThrow(name)
}
