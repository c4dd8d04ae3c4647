/*
 * Closes a screen on click, chosen by type: 0 pops a FeedbackFragment off the navigation stack,
 * and any other value finishes a WebActivity.
 */
package com.zenlazo.learn.app.mine

import android.view.View
import androidx.navigation.fragment.findNavController
import com.zenlazo.learn.app.web.WebActivity

class CloseClickListener(
    val target: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The target must match the type, or the cast throws ClassCastException.
        when (type) {
            0 -> {
                val target = target as FeedbackFragment
                target.findNavController().navigateUp()
            }
            else -> {
                val target = target as WebActivity
                target.finish()
            }
        }
    }
}
