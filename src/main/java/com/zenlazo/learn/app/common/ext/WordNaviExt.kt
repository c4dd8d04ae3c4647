package com.zenlazo.learn.app.common.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.utils.a_2
import com.zenlazo.learn.R
import com.zenlazo.learn.app.word.list.WordListMode
import com.zenlazo.learn.app.word.list.WordListTab

// The word tab's navigation, moved out of NaviExtKt.kt so it builds before the other screens.

/**
 * 前往打卡页
 */
fun Fragment.navToPunch() {
    runIfLoggedIn(a_2.v(this)) {
        a_2.w(a_2.v(this), R.id.punchFragment)
    }
}

/**
 * 前往单词详情Loading页
 */
fun Fragment.navToWordDetailLoading() {
    runIfLoggedIn(a_2.v(this)) {
        a_2.w(a_2.v(this), R.id.loadingFragment)
    }
}

/**
 * 前往学习计划List页
 */
fun Fragment.navToPlanList() {
    runIfLoggedIn(a_2.v(this)) {
        a_2.w(a_2.v(this), R.id.planListFragment)
    }
}

/**
 * 前往Plan编辑页
 */
fun Fragment.navToPlanEdit() {
    runIfLoggedIn(a_2.v(this)) {
        a_2.w(a_2.v(this), R.id.planEditFragment)
    }
}

/**
 * 前往单词列表页
 */
fun Fragment.navToWordList(mode: WordListMode, tab: WordListTab) {
    runIfLoggedIn(a_2.v(this)) {
        a_2.w(
            a_2.v(this),
            R.id.wordListFragment,
            Bundle().apply {
                // The enums travel as their Int value fields, so the receiving screen has to map
                // them back from those numbers.
                putInt("bundle_key_mode", mode.value)
                putInt("bundle_key_tab", tab.value)
            }
        )
    }
}

/**
 * 前往日历功能复习页
 */
fun Fragment.navToCalendarReview() {
    runIfLoggedIn(a_2.v(this)) {
        a_2.w(a_2.v(this), R.id.calendarReviewFragment)
    }
}

/**
 * 前往设置
 */
fun Fragment.navToSettingsPage() {
    // There is no login or member check; settings are reachable signed out.
    a_2.w(findNavController(), R.id.settingsFragment)
}
