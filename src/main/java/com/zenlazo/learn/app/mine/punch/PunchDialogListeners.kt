package com.zenlazo.learn.app.mine.punch

import android.content.DialogInterface
import com.zenlazo.learn.app.common.utils.MarketUtils

/** The rating dialog's "rate" button: opens this app's page in the store. */
class AppRateClickListener(private val fragment: PunchFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = MarketUtils.rateApp(fragment.requireActivity())
}

/** The rating dialog's "don't ask again" button: the choice is already saved, the dialog closes. */
class NoMoreTipClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
