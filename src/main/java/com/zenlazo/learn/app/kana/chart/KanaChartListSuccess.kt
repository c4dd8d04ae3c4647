/*
 * Wraps the list in Success and sets it on chartsLiveData, main thread only.
 */
package com.zenlazo.learn.app.kana.chart

import app.result.Result2 as ResultState

class KanaChartListSuccess(private val viewModel: KanaChartViewModel) : (List<KanaChart>) -> Unit {
  override fun invoke(it: List<KanaChart>) {
    viewModel.chartsLiveData.value = ResultState.Success(it)
  }
}
