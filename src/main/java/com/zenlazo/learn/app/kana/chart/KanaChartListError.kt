/*
 * Posts a fixed load-error result to chartsLiveData; postValue permits calls off the main thread.
 */
package com.zenlazo.learn.app.kana.chart

import com.zenlazo.learn.common.network.AppException
import app.result.Result2 as ResultState

class KanaChartListError(private val viewModel: KanaChartViewModel) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    viewModel.chartsLiveData.postValue(ResultState.Error(AppException(0, "数据加载错误，请重试")))
  }
}
