package dialogview

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.zenlazo.learn.R

/** Gives the loading dialog its content: the message layout, with vertical padding. */
fun setCustomView(dialog: MaterialDialog) {
    dialog.customView(R.layout.dialog_loading, noVerticalPadding = false)
}
