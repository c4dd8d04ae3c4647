/*
 * Click listener whose constructor picks the behavior by storing a type code and an untyped
 * payload, which onClick casts back according to that code.
 */
package app.ui2

import android.view.View
import androidx.navigation.fragment.findNavController
import com.zenlazo.learn.app.web.WebFragment

// Type 0: debounced click action; type 1: navigates up from a WebFragment
class ClickHandler : View.OnClickListener {
    val type: Int
    val data: Any

    constructor(action: (View) -> Unit) {
        type = 0
        data = action
    }

    constructor(fragment: WebFragment) {
        type = 1
        data = fragment
    }

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val action = data as (View) -> Unit
                val curTimeMillis = System.currentTimeMillis()
                // lastClickTime is shared by every debounced view, so a click within 500 ms of the
                // last accepted one is dropped. For example, after a click accepted at 1000, one
                // at 1400 is ignored and one at 1500 is accepted.
                if (lastClickTime != 0L && (curTimeMillis - lastClickTime < 500L)) {
                } else {
                    lastClickTime = curTimeMillis
                    action(v)
                }
            }
            else -> {
                (data as WebFragment).run { if (!findNavController().navigateUp()) requireActivity().finish() }
            }
        }
    }
}
