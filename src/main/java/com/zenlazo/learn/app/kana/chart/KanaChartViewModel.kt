/*
 * Holds chartsLiveData, where chart loading writes Success or Error results for observers.
 */
package com.zenlazo.learn.app.kana.chart

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import app.result.Result2 as ResultState

class KanaChartViewModel : BaseViewModel() {

  val chartsLiveData: MutableLiveData<ResultState<List<KanaChart>>> = MutableLiveData()
}
