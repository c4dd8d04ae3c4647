package app.base

import app.base.activity.ViewBindingActivity
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.utils.a_2
import com.zenlazo.learn.R
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import dialogview.getCustomView2
import dialogview.setCustomView

abstract class BaseVmActivity<VM : BaseViewModel, VB:ViewBinding> : ViewBindingActivity<VM, VB>() {

    override fun initView() {}

    /**
     * Clearing the shared reference after dismissing makes the next showMessage build a new dialog
     * tied to this activity instead of reshowing the old one.
     */
    final override fun initListener() {
        a_2.b?.dismiss()
        a_2.b = null
    }

    // The loading dialog is shared and only built once; later calls just show it again
    final override fun showMessage(message: String) {
        // A dialog built here would be tied to an activity that is already going away.
        if (isFinishing) return
        if(a_2.b == null) {
            val dialog = MaterialDialog(this).apply {
                cancelable(false)
                cancelOnTouchOutside(false)
                cornerRadius(12f)
                setCustomView(this)
                // Ties the dialog to this activity's lifecycle.
                lifecycleOwner(this@BaseVmActivity)
            }
            a_2.b = dialog
            dialog.getCustomView2().findViewById<TextView>(R.id.message)!!.text = message
        }
        a_2.b?.show()
    }
}
