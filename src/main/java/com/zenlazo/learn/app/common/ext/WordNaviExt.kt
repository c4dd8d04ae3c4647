/*
 * Opens the word tab's screens through the fragment's navigation controller, passing any arguments
 * in a Bundle under fixed string keys. Most routes do not call navigate themselves but hand it as
 * a block to runIfLoggedIn, together with the controller. navToSettingsPage, navWordDetail and
 * navToShareCenter call navigate directly. navToWordReview picks its gate by the type of the entry
 * strategy: six strategy classes go through runIfMember, and any other strategy or null goes
 * through runIfLoggedIn. navWordDetail and navToWordListCard open the same destination with the
 * same two keys, the first starting from a NavController rather than a Fragment.
 */
package com.zenlazo.learn.app.common.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.utils.AppHelpers
import com.zenlazo.learn.R
import com.zenlazo.learn.app.word.list.WordListMode
import com.zenlazo.learn.app.word.list.WordListTab
import com.zenlazo.learn.app.word.review.strategy.enter.CalendarReviewEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.IWordEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.KanaHwrEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.KanaSpellEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.VoiceHwrEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.VoiceInputEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.WordMultiTestEnterStrategy

// The word tab's navigation, moved out of NaviExtKt.kt so it builds before the other screens.

/**
 * 前往打卡页
 */
fun Fragment.navToPunch() {
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.punchFragment)
    }
}

/**
 * 前往单词详情Loading页
 */
fun Fragment.navToWordDetailLoading() {
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.loadingFragment)
    }
}

/**
 * 前往学习计划List页
 */
fun Fragment.navToPlanList() {
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.planListFragment)
    }
}

/**
 * 前往Plan编辑页
 */
fun Fragment.navToPlanEdit() {
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.planEditFragment)
    }
}

/**
 * 前往单词列表页
 */
fun Fragment.navToWordList(mode: WordListMode, tab: WordListTab) {
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(
            findNavController(),
            R.id.wordListFragment,
            Bundle().apply {
                // The enums travel as their Int value fields, so the destination receives numbers,
                // not enum objects.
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
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.calendarReviewFragment)
    }
}

/**
 * 前往设置
 */
fun Fragment.navToSettingsPage() {
    // The word plan page (the plans and the ways to make one); the app settings are settingFragment.
    AppHelpers.navigate(findNavController(), R.id.settingsFragment)
}

/**
 * 前往单词卡片页
 */
fun Fragment.navToWordCard() {
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.wordCardFragment)
    }
}

/**
 * 前往单词速记页
 */
fun Fragment.navToWordQuick() {
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.wordQuickFragment)
    }
}

/**
 * 前往单词背诵
 */
fun Fragment.navToWordRecite() {
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.wordReciteFragment)
    }
}

/**
 * 前往单词复习
 */
fun Fragment.navToWordReview(enterStrategy: IWordEnterStrategy?) {
    // A null strategy matches none of the is-branches, so it takes the login-only path and puts
    // null under bundle_key_strategy.
    when (enterStrategy) {
        // 以下模式仅会员可用
        is WordMultiTestEnterStrategy,
        is CalendarReviewEnterStrategy,
        is KanaSpellEnterStrategy,
        is VoiceInputEnterStrategy,
        is VoiceHwrEnterStrategy,
        is KanaHwrEnterStrategy -> {
            // Only these six strategy types go through runIfMember; both branches then put the
            // same strategy under the same key and open the same destination.
            runIfMember(findNavController()) {
                AppHelpers.navigate(
                    AppHelpers.findNavController(this),
                    R.id.wordReviewFragment,
                    Bundle().apply { putSerializable("bundle_key_strategy", enterStrategy) }
                )
            }
        }

        // 其他模式登录即可
        else -> {
            // Any strategy not listed above takes this path, including a new IWordEnterStrategy
            // type that has not been added to the member list.
            runIfLoggedIn(findNavController()) {
                AppHelpers.navigate(
                    findNavController(),
                    R.id.wordReviewFragment,
                    Bundle().apply { putSerializable("bundle_key_strategy", enterStrategy) }
                )
            }
        }
    }
}

/** The word cards at [index] of the list kind [title], from a navigation controller. */
fun NavController.navWordDetail(title: Int, index: Int) {
    // Opens the same destination with the same keys as navToWordListCard, but calls navigate
    // directly without runIfLoggedIn, for callers that hold only a NavController.
    AppHelpers.navigate(this, R.id.wordListCardFragment, Bundle().apply {
        // title is stored as the list type; for example, navWordDetail(2, 5) puts 2 under
        // bundle_key_type and 5 under bundle_key_position.
        putInt("bundle_key_type", title)
        putInt("bundle_key_position", index)
    })
}

/**
 * 前往单词列表Card页
 */
fun Fragment.navToWordListCard(type: Int, position: Int) {
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(
            findNavController(),
            R.id.wordListCardFragment,
            Bundle().apply {
                // type and position go under the same keys navWordDetail uses, so both routes hand
                // the card screen identical arguments.
                putInt("bundle_key_type", type)
                putInt("bundle_key_position", position)
            }
        )
    }
}

/** 分享中心: the page of the books users share, on the web. */
fun Fragment.navToShareCenter() = navToWebView("https://api.company.example/share_center.html")
