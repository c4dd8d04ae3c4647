/*
 * Shows a confirmation dialog only the first time; after that the action runs directly.
 */
package com.zenlazo.learn.app.kana.utils

import androidx.fragment.app.Fragment
import com.zenlazo.learn.app.common.ext.showMessage as showConfirmDialog
import com.zenlazo.learn.common.ext.put as putBoolean
import com.zenlazo.learn.common.ext.sp

/**
 * 首次将五十音设为简单时弹出确认提示，之后直接执行
 */
fun Fragment.checkIfShowKanaEasyTips(checkedAction: () -> Unit) {
    sp().apply {
        val showKanaEasy = getBoolean("key_kana_show_easy_tips", true)
        if (showKanaEasy) {
            // The flag is cleared before the user answers, so even after a cancel the dialog never
            // shows again.
            sp().putBoolean("key_kana_show_easy_tips", false)
            showConfirmDialog("将五十音设为简单，今后将不再安排学习，是否确认设为简单？", negativeButtonText = "取消", positiveAction = {
                checkedAction()
            })
        }else{
            checkedAction()
        }
    }
}
