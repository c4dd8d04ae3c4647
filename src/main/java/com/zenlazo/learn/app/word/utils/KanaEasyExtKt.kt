/*
 * Shows a one-time confirmation before a word is set to easy; a stored boolean flag decides
 * whether the dialog appears or checkedAction runs at once.
 */
package com.zenlazo.learn.app.word.utils

import androidx.fragment.app.Fragment
import com.zenlazo.learn.app.common.ext.showMessage as showConfirmDialogWithDefaults
import com.zenlazo.learn.common.ext.put as putBoolean
import com.zenlazo.learn.common.ext.sp

/**
 * 处理将单词设置为简单
 */
fun Fragment.checkIfShowWordEasyTips(checkedAction: () -> Unit) {
    val isShow = sp("shared_file_config_all").getBoolean("key_word_show_easy_tips_2", true)
    if (!isShow) {
        checkedAction()
        return
    } else {
        // The flag is cleared before the dialog opens, so cancelling still hides the dialog
        // afterwards.
        sp("shared_file_config_all").putBoolean("key_word_show_easy_tips_2", false)
    }

    showConfirmDialogWithDefaults(
        message = "将单词设为简单，今后将不再安排学习，可在首页进入单词列表后操作移出",
        positiveAction = {
            checkedAction()
        },
        negativeButtonText = "取消"
    )
}
