/*
 * Base fragment that shows and hides a blocking loading dialog kept in the shared
 * AppHelpers.loadingDialog slot, which is the same dialog any fragment or activity using that slot
 * sees. showMessage builds the dialog once and reuses it, and dismissLoading dismisses it and
 * empties the slot. onPause hides loading whenever the fragment leaves the foreground.
 */
package app.base

import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.ui2.lastClickTime
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.utils.AppHelpers
import com.zenlazo.learn.R
import com.zenlazo.learn.app.ad.MixedBannerView
import com.zenlazo.learn.app.common.ext.hideLoading
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import dialogview.setCustomView
import fragment.BindingFragment

abstract class BaseLoadingFragment<VM : BaseViewModel, VB: ViewBinding> : BindingFragment<VM,VB>() {

    var bannerView: MixedBannerView? = null

    override fun initView() {}

    override fun afterViewCreated() {}

    override fun initListener() {}


    // The loading dialog is shared and only built once; later calls just show it again
    final override fun showMessage(message: String) {
        // Does nothing when the fragment has no activity or the activity is finishing, since the
        // dialog is built on that activity.
        activity?.let { activity ->
            if (activity.isFinishing) return
            if (AppHelpers.loadingDialog == null) {
                val dialog = MaterialDialog(activity).apply {
                    cancelable(false)
                    cancelOnTouchOutside(false)
                    cornerRadius(12f)
                    setCustomView(this)
                    lifecycleOwner(this@BaseLoadingFragment)
                }
                AppHelpers.loadingDialog = dialog
                // The message text is written only here, when the dialog is first built; a reused
                // dialog keeps the text it was built with.
                dialog.getCustomView().findViewById<TextView>(R.id.message)!!.text = message
            }
            AppHelpers.loadingDialog?.show()
        }
    }

    final override fun dismissLoading() {
        AppHelpers.loadingDialog?.dismiss()
        // Emptying the slot makes the next showMessage build a new dialog for whichever host calls
        // it.
        AppHelpers.loadingDialog = null
    }

    override fun onPause() {
        super.onPause()
        activity.hideLoading()
    }

    override fun onResume() {
        super.onResume()
        lastClickTime = 0L
        AppHelpers.lastNavigateTime = 0L
    }
}
