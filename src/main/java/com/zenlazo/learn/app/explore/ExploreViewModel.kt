/*
 * Loads the three parts of the explore page through the shared request helper and publishes each
 * result into its own LiveData for the screen to observe. The three loads are independent and can
 * run in any order. Only the recommendations set their LiveData on failure too, as a PageState
 * error. The banner and article calls pass no error handler, so those two LiveData change only on
 * success.
 */
package com.zenlazo.learn.app.explore

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.reading.common.Reading
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import uistate.PageState

/** The explore page: its recommendations, its banners and the newest reading articles. */
class ExploreViewModel : BaseViewModel() {

    /**
     * Set on success and on failure alike, so the screen can tell a loaded page from an error.
     */
    val recommendDataState = MutableLiveData<PageState<Recommend>>()
    val bannerData = MutableLiveData<ArrayList<Banner>>()
    val readingData = MutableLiveData<ArrayList<Reading>>()

    /** The recommendations come in one page. */
    fun getRecommendations() {
        // withData(true, it, false) treats the result as a refresh of the first page, with no
        // further page to load.
        request(
            block = { apiService().getRecommendations() },
            success = { recommendDataState.value = PageState<Recommend>().apply { withData(true, it, false) } },
            error = { recommendDataState.value = PageState<Recommend>().apply { withError(true, it) } }
        )
    }

    fun getBanners() {
        request(block = { apiService().getBanners() }, success = { bannerData.value = it })
    }

    fun getReadings() {
        // Page 0 with size 3 asks for the first page only, so at most three articles come back.
        request(
            block = { apiService().findArticles(mapOf("page" to "0", "size" to "3")) },
            success = { readingData.value = it }
        )
    }
}
