/*
 * Delivers view-model values to a fragment chosen by kind. Kind 0 passes a message to showMessage,
 * kind 1 and the fall-through kind hand a page state to handleState for the explore and reading
 * lists, and kind 2 fills the payment list. Both owner and value are cast per kind, so a
 * mismatched pair throws ClassCastException.
 */
package fragment

import androidx.lifecycle.Observer
import com.zenlazo.learn.app.common.ext.handleState
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.explore.ExploreFragment
import com.zenlazo.learn.app.explore.Recommend
import com.zenlazo.learn.app.mine.pay.PayFragment
import com.zenlazo.learn.app.mine.pay.PayInfo
import com.zenlazo.learn.app.mine.pay.PayViewModel
import com.zenlazo.learn.app.reading.ReadingFragment
import com.zenlazo.learn.app.reading.common.Reading
import com.zenlazo.learn.common.ext.util.LogUtil
import uistate.PageState

class DataStateObserver(val owner: BaseFragment<*>, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> owner.showMessage(value as String)

            1 -> {
                LogUtil.log("recommendDataState 收到值")
                with(owner as ExploreFragment) {
                    handleState(
                        value as PageState<Recommend>,
                        exploreState.value,
                        loadsir,
                        binding!!.recycler,
                        binding!!.swipeRefresh
                    )
                }
            }

            2 -> {
                LogUtil.log("payInfoDataState 收到值")
                with(owner as PayFragment) {
                    // The cast in this condition smart-casts value, so the later lines read it as
                    // PageState<PayInfo> without another cast.
                    if ((value as PageState<PayInfo>).isSuccess) {
                        if (value.isEmpty) {
                            loadsir.showEmpty()
                        } else {
                            val list = value.listData
                            // 记录默认选择的 PayInfo
                            list.forEach {
                                // If several entries are selected, the last one in the list sets
                                // vipType and objectId. If none is selected, the view model keeps
                                // its earlier values.
                                if (it.isSelect) {
                                    (mViewModel as PayViewModel).vipType = it.vipType
                                    (mViewModel as PayViewModel).objectId = it.objectId
                                }
                            }
                            // The adapter content, header and footer are set before showSuccess
                            // switches the load state.
                            adapter addAllFirstSelect list
                            adapter.addHeaderView(headView)
                            adapter.addFooterView(footerView)
                            loadsir.showSuccess()
                        }
                    } else {
                        // Any non-success state shows the error view with the state's errMessage.
                        loadsir.showError(value.errMessage)
                    }
                }
            }

            else -> {
                LogUtil.log("readingDataState 收到值")
                with(owner as ReadingFragment) {
                    handleState(
                        value as PageState<Reading>,
                        readingState.value,
                        loadsir,
                        binding!!.recycler,
                        binding!!.swipeRefresh
                    )
                }

            }
        }
    }
}
