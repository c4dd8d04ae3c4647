/*
 * Fetches the sentences of group groupId for AccountHelper's current user id, and publishes each
 * outcome as a new PageState on conversationDataState.
 */
package com.zenlazo.learn.app.conversation.common.list

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import uistate.PageState

/** The sentences of one conversation group ([groupId], from 0), all in one page. */
class ConversationViewModel : BaseViewModel() {
    /**
     * Read when refresh builds its request, so a change applies from the next refresh on.
     */
    var groupId = 0

    val conversationDataState = MutableLiveData<PageState<Conversation>>()

    fun refresh() {
        // Each outcome builds a new PageState rather than changing the old one.
        request(
            block = { apiService().getConversations(groupId, AccountHelper.getUserId()) },
            success = { conversationDataState.value = PageState<Conversation>().apply { withData(true, it, false) } },
            error = { conversationDataState.value = PageState<Conversation>().apply { withError(true, it) } }
        )
    }
}
