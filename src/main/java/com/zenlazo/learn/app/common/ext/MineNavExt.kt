package com.zenlazo.learn.app.common.ext

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.util2.SpanUtils
import com.afollestad.materialdialogs.utils.AppHelpers
import com.zenlazo.learn.R

// The routes of the mine and login screens, moved out of NaviExtKt.kt so they build before the
// other screens.

/** 前往单词笔记页 */
fun Fragment.navToWordNote() {
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.wordNoteFragment)
    }
}

/**
 * 前往单词列表页（类型1）
 */
fun Fragment.navToWordListByType() {
    // type is fixed at 1 here, and there is no login check, unlike navToWordList.
    AppHelpers.navigate(
        findNavController(),
        R.id.wordListByTypeFragment,
        Bundle().apply { putInt("bundle_key_type", 1) }
    )
}

/** 前往例句用户收藏 */
fun Fragment.navToDictExampleUserBook() {
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.dictExampleUserBookFragment)
    }
}

/** 单词收藏: the user's word collect books, in their own (not plan-making) mode, to edit them. */
fun Fragment.navToPlanCreateOrEdit() {
    navToDictUserBook()
}

/**
 * 前往WebView
 */
fun Fragment.navToWebView(url: String?) {
    // There is no login check; a null url is written under bundle_key_url unchanged.
    AppHelpers.navigate(
        findNavController(),
        R.id.loadingWebViewFragment,
        Bundle().apply { putString("bundle_key_url", url) }
    )
}

/** The consent line: the user agreement and the privacy policy, each opening its page. */
fun setClickableLink(view: TextView) {
    val blue = Color.parseColor("#FF1E88E5")
    view.text = "我已阅读并同意"
    with(SpanUtils) {
        view.appendClickableText("《用户协议》", blue) {
            view.findNavController().navigate(R.id.loadingWebViewFragment,
                Bundle().apply { putString("bundle_key_url", "https://api.company.example/app_user_agreement.html") })
        }
        view.append("和")
        view.appendClickableText("《隐私政策》", blue) {
            view.findNavController().navigate(R.id.loadingWebViewFragment,
                Bundle().apply { putString("bundle_key_url", "https://api.company.example/app_privacy_agreement.html") })
        }
    }
}

/** Shows the shared loading dialog again while the activity is up (hideLoading closes it). */
fun showLoading(activity: android.app.Activity?) {
    if (activity != null && !activity.isFinishing) AppHelpers.loadingDialog?.show()
}
