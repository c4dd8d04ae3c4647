/*
 * Ticks each second on a CountDownTextView and writes the whole seconds left (59,999 ms gives 59)
 * through toMinutesSeconds. At the end it shows 00:00 and calls the view's listener, if one is
 * set.
 */
package com.zenlazo.learn.app.common.weight.custom

import android.os.CountDownTimer
import kotlin.reflect.toMinutesSeconds

class CountDownTextTimer(val view: CountDownTextView, millisInFuture: Long) : CountDownTimer(millisInFuture, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        // 每秒更新一次 TextView 显示时间
        val secondsLeft = millisUntilFinished / 1000
        view.text = secondsLeft.toMinutesSeconds()  // 每秒更新显示
    }

    override fun onFinish() {
        // 倒计时结束时，设置文本为 0 并执行回调
        view.text = "00:00"
        view.listener?.onFinish()  // 执行倒计时结束后的回调
    }
}
