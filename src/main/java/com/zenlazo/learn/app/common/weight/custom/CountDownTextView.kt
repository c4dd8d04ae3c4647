/*
 * Shows a minutes-and-seconds countdown. start2 works out the seconds left from a start time,
 * writes the first value, runs the action and hands the rest to a CountDownTextTimer, which
 * updates the text and calls listener at the end. Detaching cancels the timer, so the listener is
 * not called for a view that has left the window.
 */
package com.zenlazo.learn.app.common.weight.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zenlazo.learn.common.ext.util.LogUtil
import kotlin.reflect.toMinutesSeconds

class CountDownTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {

    /**
     * Set only by start2 to the seconds left at that call; the timer does not update it.
     */
    var remainingSeconds: Long = 0L

    @JvmField
    var listener: FinishListener? = null

    var timer: CountDownTextTimer? = null

    interface FinishListener {
        fun onFinish()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
        LogUtil.log("结束倒计时")
    }

    fun setListener(listener: FinishListener) {
        this.listener = listener
    }

    companion object {
        /**
         * 开始倒计时，minutes 是传入的分钟数, counted from [startedAt]: started again, it goes on with
         * the time left (none left finishes at once).
         */
        fun CountDownTextView.start2(minutes: Int, action: () -> Unit = {}, startedAt: Long = System.currentTimeMillis()) {
            if (minutes <= 0) {
                return // 无效的时间，直接返回
            }
            LogUtil.log("开始倒计时${minutes}分钟")

            // 设置剩余时间为秒
            remainingSeconds = minutes * 60L - (System.currentTimeMillis() - startedAt) / 1000

            // 设置初始文本
            text = remainingSeconds.toMinutesSeconds()

            // 执行回调
            action.invoke()

            // 取消之前的计时器，避免重复
            timer?.cancel()

            // 创建 CountDownTimer 来进行倒计时
            val totalTimeMillis = remainingSeconds * 1000
            // Elapsed time is cut to whole seconds: minutes 5 with startedAt 70.4 s ago gives 300
            // − 70 = 230, so a 230,000 ms timer. If more than the given minutes have passed, the
            // value is negative and the timer finishes as soon as it starts.
            timer = CountDownTextTimer(this, totalTimeMillis)
            timer?.start()
        }
    }
}
