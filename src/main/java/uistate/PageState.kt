package uistate

import com.zenlazo.learn.common.network.AppException

/**
 * One page of a list as the screen shows it: whether the load went through (else [errMessage]),
 * whether it was a refresh, whether the page is empty, whether more pages follow, whether the
 * whole list is empty (an empty refresh), and the page's items.
 */
class PageState<T>(
    var isSuccess: Boolean = false,
    var errMessage: String = "",
    var isRefresh: Boolean = false,
    var isEmpty: Boolean = false,
    var hasMore: Boolean = false,
    var isFirstEmpty: Boolean = false,
    var listData: ArrayList<T> = arrayListOf(),
) {
    fun withData(isRefresh: Boolean, data: ArrayList<T>, hasMore: Boolean) {
        isSuccess = true
        this.isRefresh = isRefresh
        isEmpty = data.isEmpty()
        this.hasMore = hasMore
        isFirstEmpty = isRefresh && data.isEmpty()
        listData = data
    }

    fun withError(isRefresh: Boolean, error: AppException) {
        isSuccess = false
        this.isRefresh = isRefresh
        errMessage = error.errorMsg
    }
}
