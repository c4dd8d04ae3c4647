/*
 * Builds the dictionary screens' routes as Fragment extensions, plus two top-level functions that
 * take the fragment as a parameter. Each route packs its arguments into a Bundle under fixed
 * string keys and passes it, with a destination id, to AppHelpers.navigate. That function drops
 * any call made less than 500 ms after the last call it accepted. Most routes hand that call as a
 * block to runIfLoggedIn or runIfMember, along with the fragment's NavController. Four routes call
 * navigate directly: the user book page, its detail, the example book dialog and the book detail.
 */
package com.zenlazo.learn.app.common.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.utils.AppHelpers
import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.common.DExampleUserBook
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.word.plan.wordbook.common.Wordbook

// The dictionary's navigation, moved out of NaviExtKt.kt so it builds before the other screens.

/**
 * 前往学习计划创建页（从用户收藏页）
 */
fun Fragment.navToPlanCreateFromUserbook(wordbook: Wordbook?) {
    // The navigation is passed as a block to runIfMember together with this fragment's controller,
    // so whether and when it runs is decided there. The block looks the controller up again
    // through AppHelpers.
    runIfMember(findNavController()) {
        // The throttle in AppHelpers.navigate applies here as on every route. If a navigation was
        // accepted at 1000 ms, one at 1300 ms is dropped silently and one at 1600 ms goes through,
        // because only accepted calls reset the timestamp.
        AppHelpers.navigate(
            AppHelpers.findNavController(this),
            R.id.planCreateFromUserbookFragment,
            Bundle().apply {
                putSerializable("bundle_key_wordbook", wordbook)
                // This flag is always true on this route, while the wordbook above may be null and
                // is then stored as null.
                putBoolean("bundle_key_is_userbook", true)
            }
        )
    }
}

/**
 * 前往词典用户收藏页
 */
fun Fragment.navToDictUserBook(planId: String = "", isCreatePlan: Boolean = false) {
    // This route is not gated. Callers that omit the arguments still send an empty plan id and
    // false under both keys.
    AppHelpers.navigate(
        findNavController(),
        R.id.dictUserBookFragment,
        Bundle().apply {
            putString("bundle_key_plan_id", planId)
            putBoolean("bundle_key_is_create_plan", isCreatePlan)
        }
    )
}

/**
 * 前往词典用户收藏详情页
 */
fun Fragment.navToDictUserBookDetail(book: DUserBook?) {
    AppHelpers.navigate(
        findNavController(),
        R.id.dictUserBookDetailFragment,
        Bundle().apply {
            // A null book leaves the key out of the bundle entirely rather than storing null under
            // it.
            if (book != null) {
                putSerializable("bundle_key_book", book)
            }
        }
    )
}

/**
 * 前往词典用户收藏编辑页
 */
fun Fragment.navToDictUserBookUpdateDialog(userBook: DUserBook?) {
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(
            findNavController(),
            R.id.dictUserBookUpdateDialog,
            Bundle().apply {
                if (userBook != null) {
                    putSerializable("bundle_key_book", userBook)
                }
            }
        )
    }
}

/**
 * 前往词典单词详情页
 */
fun Fragment.navToDictWordDetail(wordSearch: DWordSearch, isVerb: Boolean) {
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(
            findNavController(),
            R.id.dictWordDetailFragment,
            Bundle().apply {
                putSerializable("bundle_key_search", wordSearch)
                putBoolean("bundle_key_is_verb", isVerb)
            }
        )
    }
}

/**
 * 前往词典单词详情Sheet页
 */
fun Fragment.navToDictWordDetailSheet(wordSearch: DWordSearch) {
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(
            findNavController(),
            R.id.dictWordDetailSheet,
            Bundle().apply { putSerializable("bundle_key_search", wordSearch) }
        )
    }
}

/**
 * 前往词典单词变形页
 */
fun Fragment.navToDictVerbSearch() {
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.dictVerbSearchFragment)
    }
}

/**
 * 前往词典单词详情收藏Sheet页
 */
fun navToDictWordCollectSheet(fragment: Fragment, wordId: String) {
    // The fragment is taken as a parameter instead of a receiver, so the function is called with
    // the fragment passed in explicitly.
    runIfLoggedIn(fragment.findNavController()) {
        AppHelpers.navigate(
            fragment.findNavController(),
            R.id.dictWordCollectSheet,
            Bundle().apply { putString("bundle_key_id", wordId) }
        )
    }
}

/**
 * 前往例句创建用户收藏页
 */
fun Fragment.navToDictExampleBook(book: DExampleUserBook?) {
    AppHelpers.navigate(
        findNavController(),
        R.id.dictExampleUserBookDialog,
        Bundle().apply {
            if (book != null) {
                putSerializable("bundle_key_book", book)
            }
        }
    )
}

/**
 * 前往词典词书详情页
 */
fun Fragment.navToDictBookDetail(wordbookId: String?) {
    // putString stores a null id under the key as a null entry, unlike the book routes above,
    // which skip the key.
    AppHelpers.navigate(
        findNavController(),
        R.id.dictBookDetailFragment,
        Bundle().apply { putString("bundle_key_id", wordbookId) }
    )
}

/**
 * 前往例句收藏Sheet页
 */
fun navToDictWordExampleCollectSheet(fragment: Fragment, exampleId: String) {
    runIfLoggedIn(fragment.findNavController()) {
        AppHelpers.navigate(
            fragment.findNavController(),
            R.id.dictExampleCollectSheet,
            Bundle().apply { putString("bundle_key_id", exampleId) }
        )
    }
}
