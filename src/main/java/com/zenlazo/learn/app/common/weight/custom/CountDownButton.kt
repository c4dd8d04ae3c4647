/*
 * Send-code button: requestCode disables it, shows a sending label and runs the caller's action.
 * startCountDown then keeps it disabled for two minutes while a one-second timer shows the seconds
 * left in the error colour. The button becomes clickable again only in the timer's onFinish or on
 * detach, so after requestCode the caller must start the countdown or re-enable the button itself.
 */
package com.zenlazo.learn.app.common.weight.custom

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zenlazo.learn.R
import com.zenlazo.learn.common.ext.util.LogUtil

class CountDownButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {

    var timer: CountDownTimer? = null

    var isCounting = false

    fun requestCode(action: () -> Unit = {}) {
        LogUtil.log("点击获取验证码")
        isEnabled = false
        text = "正在发送中"
        action.invoke()
    }

    fun startCountDown() {
        isCounting = true
        isEnabled = false
        // Cancelling any earlier timer keeps repeated calls from leaving two timers writing the
        // label.
        timer?.cancel()
        timer = object : CountDownTimer(2 * 60 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down, so 95,400 ms left shows 95s.
                text = "重发(${millisUntilFinished / 1000}s)"
                setTextColor(context.getColor(R.color.theme_error_color))
            }

            override fun onFinish() {
                isCounting = false
                isEnabled = true
                text = "发送验证码"
                setTextColor(context.getColor(R.color.cling_main_color))
            }
        }
        timer?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isCounting = false
        isEnabled = true
        timer?.cancel()
        LogUtil.log("结束倒计时")
    }
}
