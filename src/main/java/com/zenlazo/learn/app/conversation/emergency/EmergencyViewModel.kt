/*
 * Fetches the emergency phrases, with no user or group parameter, and publishes each result as a
 * new PageState on emergencyDataState.
 */
package com.zenlazo.learn.app.conversation.emergency

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import uistate.PageState

/** The emergency phrases, all in one page. */
class EmergencyViewModel : BaseViewModel() {

    /**
     * Written by refresh's success and error callbacks; EmergencyFragment observes it.
     */
    val emergencyDataState = MutableLiveData<PageState<Emergency>>()

    fun refresh() {
        request(
            block = { apiService().getEmergencies() },
            success = { emergencyDataState.value = PageState<Emergency>().apply { withData(true, it, false) } },
            error = { emergencyDataState.value = PageState<Emergency>().apply { withError(true, it) } }
        )
    }
}
