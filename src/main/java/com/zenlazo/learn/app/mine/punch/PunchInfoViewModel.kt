package com.zenlazo.learn.app.mine.punch

import androidx.lifecycle.MutableLiveData
import app.result.Result2
import com.haibin.calendarview.Calendar
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request

/** The punch page's view model: today's punch with the day's counts, and a month's punches. */
class PunchInfoViewModel : BaseViewModel() {

    var todayRecitedNum = 0
    var todayReviewedNum = 0

    /** The last punch loaded successfully; null until then. */
    var punchInfo: PunchInfo? = null

    /** The calendar's marked days, by the day's string form. */
    val schemeDateMap = HashMap<String, Calendar>()

    val punchInfoResult = MutableLiveData<Result2<PunchInfo>>()

    val punchListResult = MutableLiveData<List<PunchInfo>>()

    /** Punches today with the day's counts; the server answers the account's totals. */
    fun getPunchInfo() = request({
        apiService().getPunchInfo(
            AccountHelper.getUserId(),
            mapOf("newWordNum" to todayRecitedNum.toString(), "reviewWordNum" to todayReviewedNum.toString())
        )
    }, punchInfoResult)

    /** The account's punches in [month] (1 to 12) of [year]. */
    fun loadMonthPunch(year: Int, month: Int) =
        request({ apiService().listPunches(AccountHelper.getUserId(), year, month) }, { punchListResult.value = it })

    /** [loadMonthPunch] under the name the punch calendar's month listener calls. */
    fun loadMonth(year: Int, month: Int) = loadMonthPunch(year, month)
}
