package kotlin.reflect

import android.view.View
import android.widget.Button

/** View helpers the app calls under this name. */
object p_2 {
    /** Whether the view shows: a button only with a text that is not blank. */
    @JvmStatic
    fun F(view: View): Boolean =
        view.visibility == View.VISIBLE && (view !is Button || view.text.trim().isNotBlank())
}
