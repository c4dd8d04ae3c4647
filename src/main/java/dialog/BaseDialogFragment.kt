package dialog

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui2.lastClickTime
import com.afollestad.materialdialogs.utils.AppHelpers

/** Base of the app's dialog screens (BaseVmFragment): a dialog fragment whose view shows in its dialog. */
abstract class BaseDialogFragment : DialogFragment() {

    override fun onResume() {
        super.onResume()
        // As in BaseLoadingFragment: a screen that comes to the front restarts both guards.
        lastClickTime = 0L
        AppHelpers.lastNavigateTime = 0L
    }

    override fun onStart() {
        super.onStart()
        // A dialog's window is as wide as its content: the dialog takes the screen's width, less a margin.
        dialog?.window?.setLayout(resources.displayMetrics.run { widthPixels - (48 * density).toInt() }, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
