/*
 * Reacts to a Boolean loading value for a target chosen by kind. Kind 0 calls an activity's
 * initListener, and any other kind drives the payment-status dialog of a PayFragment.
 */
package app.base.activity

import android.widget.TextView
import androidx.lifecycle.Observer
import app.dispatch.ActionRunnable
import com.afollestad.materialdialogs.MaterialDialog
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.mine.pay.PayFragment
import com.afollestad.materialdialogs.customview.getCustomView
import dialogview.setCustomView

class LoadingObserver(val target: Any, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val any = target
        // The cast runs before the kind is checked, so a null or non-Boolean value throws for
        // every kind.
        val b = value as Boolean
        when (kind) {
            0 -> (any as BaseActivity<*>).initListener()

            else -> with(any as PayFragment) {
                // True builds a dialog that neither back nor an outside tap can cancel, shows it,
                // and schedules ActionRunnable kind 3 on the toolbar 5000 ms later. False only
                // shows a toast.
                if (b) {
                    dialog = MaterialDialog(requireContext()).apply {
                        cancelable(false)
                        cancelOnTouchOutside(false)
                        cornerRadius(12f)
                        setCustomView(this)
                    }
                    dialog!!.getCustomView().findViewById<TextView>(R.id.mDialogText)!!.text = "正在查询开通状态……"
                    dialog!!.show()
                    binding!!.toolbar.postDelayed(ActionRunnable(this, 3), 5000)
                } else {
                    showFragmentToast("支付失败了")
                }
            }
        }
    }
}
