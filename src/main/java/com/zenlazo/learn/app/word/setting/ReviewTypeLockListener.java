/*
 * Touch listener that blocks changes to the default review-type control: it consumes every touch,
 * and only when the finger lifts does it show a global toast explaining why the option cannot be
 * turned off.
 */
package com.zenlazo.learn.app.word.setting;

import android.view.MotionEvent;
import android.view.View;

import com.zenlazo.learn.app.common.ext.AppExtKt;

// 定义一个名为ReviewTypeLockListener的类，实现View.OnTouchListener接口
public final class ReviewTypeLockListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // 判断是否是抬起事件
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // 提示信息
            AppExtKt.showGlobalToast("不能取消默认复习方式，部分单词必须使用该方式");
        }
        // 消费事件
        return true;
    }
}
