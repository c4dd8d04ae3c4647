package dialog

import androidx.fragment.app.DialogFragment

/** Base of the app's dialog screens (BaseVmFragment): a dialog fragment whose view shows in its dialog. */
abstract class BaseDialogFragment : DialogFragment()
