/*
 * Routes LiveData values to a target chosen by a numeric kind. Kind 0 shows a message on an
 * activity, kind 1 dismisses a fragment's loading state, and any other kind refreshes a reading
 * fragment's pager. The target and the value casts must match the kind, or a ClassCastException is
 * thrown.
 */
package app.base.activity

import androidx.lifecycle.Observer
import app.ui2.setGone
import app.ui2.setVisible
import com.zenlazo.learn.app.reading.ReadingFragment
import com.zenlazo.learn.app.reading.common.Reading
import com.zenlazo.learn.common.ext.util.LogUtil
import fragment.BaseFragment

class CallbackObserver(val target: Any, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (target as BaseActivity<*>).showMessage(value as String)

            // The emitted value is ignored; any emission dismisses.
            1 -> (target as BaseFragment<*>).dismissLoading()

            else -> {
                LogUtil.log("readingBannerData 收到值")
                with(target as ReadingFragment) {
                    val banners = value as ArrayList<Reading>
                    mViewPager.run {
                        if (banners.isEmpty()) {
                            setGone()
                        } else {
                            setVisible()
                        }
                        post { refreshData(banners) }
                    }
                }
            }
        }
    }
}
