package com.zenlazo.learn.app.mine.pay

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import uistate.PageState

/** The VIP screen's view model: the offers, the chosen one, its order and the payment's outcome. */
class PayViewModel : BaseViewModel() {

    val payInfoDataState = MutableLiveData<PageState<PayInfo>>()

    /** An Alipay payment's outcome, true when paid (WeChat's comes through the app's wxPayResult). */
    val payResult = MutableLiveData<Boolean>()

    var vipType = 0

    var objectId = ""

    /** 0 Alipay, 1 WeChat. */
    var payType = 1

    fun getPayInfo() = request({ apiService().getVipPayInfo() }, {
        payInfoDataState.value = PageState<PayInfo>().apply { withData(true, it, false) }
    }, {
        payInfoDataState.value = PageState<PayInfo>().apply { withError(true, it) }
    })

    /** Orders the chosen offer for the logged-in account; a refused order counts as unpaid. */
    fun createOrder(onOrder: (OrderInfo) -> Unit) = request({
        apiService().createOrder(
            AccountHelper.getUserId(),
            mapOf("vipType" to vipType.toString(), "objectId" to objectId, "payType" to payType.toString())
        )
    }, onOrder, { payResult.value = false }, "正在创建订单……")
}
