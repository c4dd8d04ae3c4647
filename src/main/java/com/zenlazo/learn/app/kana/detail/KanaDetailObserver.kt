/*
 * Handles the result of a collect request on the kana detail view, either updating the collect
 * icon or showing a toast.
 */
package com.zenlazo.learn.app.kana.detail

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.zenlazo.learn.app.common.ext.showGlobalToast
import com.zenlazo.learn.app.kana.KanaViewModel

object KanaDetailObserver {

    /**
     * 监听收藏结果
     * @param owner LifecycleOwner
     * @param detailView KanaDetailView
     * @param kanaViewModel KanaViewModel
     */
    fun createObserver(owner: LifecycleOwner, detailView: KanaDetailView, kanaViewModel: KanaViewModel) {
        kanaViewModel.collectResult.observe(owner, Observer {

            if (it.isSuccess) {
                detailView.binding.imageCollect.isSelected = it.kanaBean.collect == 1
            } else {
                showGlobalToast(it.errMsg)
            }

            // Runs on both outcomes, so the icon is clickable again even after a failed request.
            detailView.binding.imageCollect.isClickable = true
        })
    }
}
