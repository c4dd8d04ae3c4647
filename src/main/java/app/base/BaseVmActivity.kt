/*
 * Base activity that uses the same AppHelpers loading-dialog slot as the fragments. showMessage
 * builds the dialog once, bound to this activity's lifecycle, and shows it. initListener is sealed
 * to clear that slot.
 */
package app.base

import app.base.activity.ViewBindingActivity
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.utils.AppHelpers
import com.zenlazo.learn.R
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import dialogview.setCustomView

abstract class BaseVmActivity<VM : BaseViewModel, VB:ViewBinding> : ViewBindingActivity<VM, VB>() {

    override fun initView() {}

    /**
     * Final, so subclasses cannot hook listener setup here; it only dismisses any leftover shared
     * dialog and empties the slot, so the next showMessage builds one owned by this activity.
     */
    final override fun initListener() {
        AppHelpers.loadingDialog?.dismiss()
        AppHelpers.loadingDialog = null
    }

    // The loading dialog is shared and only built once; later calls just show it again
    final override fun showMessage(message: String) {
        if (isFinishing) return
        if(AppHelpers.loadingDialog == null) {
            val dialog = MaterialDialog(this).apply {
                cancelable(false)
                cancelOnTouchOutside(false)
                cornerRadius(12f)
                setCustomView(this)
                lifecycleOwner(this@BaseVmActivity)
            }
            AppHelpers.loadingDialog = dialog
            dialog.getCustomView().findViewById<TextView>(R.id.message)!!.text = message
        }
        AppHelpers.loadingDialog?.show()
    }
}
