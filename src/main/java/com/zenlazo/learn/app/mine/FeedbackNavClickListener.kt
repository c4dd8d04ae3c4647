/*
 * Routes a toolbar navigation click to goBackOrExit on the given fragment.
 */
package com.zenlazo.learn.app.mine

import android.view.View

class FeedbackNavClickListener(val fragment: FeedbackFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.goBackOrExit()
    }
}
