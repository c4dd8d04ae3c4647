/*
 * Shows a crash screen. The toolbar back action finishes it. A debounced tap on the restart text
 * passes the CaocConfig read from the launching intent to ErrorRestarter.restart, which relaunches
 * the app through CustomActivityOnCrash.
 */
package com.zenlazo.learn.app.common.error

import android.app.Activity
import android.os.Bundle
import app.base.BaseVmActivity
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.config.CaocConfig
import app.ui2.setDebouncedClickListener
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.common.ext.setNavigationClick as setToolbarBackClick
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.ActivityErrorBinding

class ErrorActivity : BaseVmActivity<BaseViewModel, ActivityErrorBinding>() {

    override fun initView(bundle: Bundle?) = binding.run {
        setToolbarBackClick({ finish() }, toolbar)
        val config = CustomActivityOnCrash.getConfigFromIntent(intent)
        textRestart.setDebouncedClickListener {
            ErrorRestarter.restart(this@ErrorActivity, config)
        }
    }

    /**
     * 崩溃后重启；未传入配置时以 MainActivity 作为重启页
     */
    companion object ErrorRestarter {
        fun restart(activity: Activity, config: CaocConfig?) {
            // Inside apply, get() sets restartActivityClass on the builder's config. The outer
            // get() then returns that same config.
            val cfg = config ?: CaocConfig.Builder.create().apply {
                get().restartActivityClass = MainActivity::class.java
            }.get()

            CustomActivityOnCrash.restartApplication(activity, cfg)
        }
    }
}
