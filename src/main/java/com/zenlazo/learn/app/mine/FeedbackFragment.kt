/*
 * Hosts a WebView that opens a remote feedback page or sharing page, chosen by the bundle_key_type
 * argument, and posts device, app and user details to it as form data. initListener reads
 * bundleType, so it must run after initData sets it. Back presses, the toolbar navigation button
 * and the close image all go through goBackOrExit or navigateUp. When the page asks for a file,
 * the WebChromeClient stores the page's callback in fileCallback and asks for consent before
 * opening an image picker. The nested WebViewClient swallows two fixed URLs and hands weixin:
 * links to an outside activity.
 */
package com.zenlazo.learn.app.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.showMessage as showConfirmDialogWithDefaults
import com.zenlazo.learn.common.base.getAppContext
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentWebBinding
import app.identity.UniqueIdProvider
import app.util.AppUtils
import app.ui3.CallbackDispatcher

class FeedbackFragment : BaseLoadingFragment<BaseViewModel, FragmentWebBinding>(){
    /**
     * 0 selects the feedback page and title, and any other value selects the sharing page.
     */
    private var bundleType: Int = 0

    override fun getRefreshDelay(): Long = 100

    override fun initData(savedInstanceState: Bundle?) {
        // The callback is registered with this fragment as lifecycle owner, so it is removed when
        // the fragment is destroyed. Because it is enabled from the start, back presses step
        // through web history first.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBackOrExit()
            }
        })
        mDatabind.run {
            // A missing argument bundle or key yields 0, which is feedback mode.
            bundleType = arguments?.getInt("bundle_key_type")?:0
            webToolbar.run {
                setNavigationOnClickListener(FeedbackNavClickListener(this@FeedbackFragment))
                title = if (bundleType == 0) "帮助与反馈" else "词书分享"
            }
            webImgClose.setOnClickListener(com.zenlazo.learn.app.mine.CloseClickListener(this@FeedbackFragment, 0))
            webView.run {
                settings.javaScriptEnabled = true
                settings.allowContentAccess = true
                settings.domStorageEnabled = true
                settings.allowFileAccess = true
                setWebChromeClient(object : WebChromeClient() {
                    override fun onShowFileChooser(
                        webView: WebView?,
                        filePathCallback: ValueCallback<Array<Uri>>?,
                        fileChooserParams: FileChooserParams?
                    ): Boolean {
                        // Any earlier request that is still open is answered with null before it
                        // is replaced, so no chooser callback is left unanswered.
                        fileCallback?.onReceiveValue(null)
                        fileCallback = filePathCallback
                        this@FeedbackFragment.showConfirmDialogWithDefaults(
                            message = "上传反馈图片需要访问你的相册，请授权我们外部存储访问权限以访问相册，是否同意授权？",
                            positiveButtonText = "同意授权",
                            positiveAction = {
                                AppUtils.selectImage(this@FeedbackFragment, false, CallbackDispatcher(this@FeedbackFragment, 4))
                            },
                            negativeButtonText = "取消",
                            negativeAction = {
                                fileCallback?.onReceiveValue(null)
                                fileCallback = null
                            }
                        )
                        // Returning true tells the WebView that the chooser is handled here and
                        // that fileCallback will be answered later, by either the picker or the
                        // cancel action.
                        return true
                    }
                })
                webViewClient = FeedbackWebViewClient()
            }
        }
    }

    override fun initListener() {
        // 0 posts to the feedback product page, and any other value posts to the sharing product
        // page.
        val clientUrl = if (bundleType == 0) "https://support.qq.com/product/FEEDBACK_PRODUCT_ID" else "https://support.qq.com/product/SHARE_PRODUCT_ID"
        mDatabind.webView.run {
            val clientInfo = StringBuilder("${Build.BRAND}-${Build.MODEL}-${Build.MANUFACTURER}")
            // Falls back to "1.0.0" when the package is not found, has no versionName, or the
            // lookup throws anything else.
            val version = try {
                val packageManager = getAppContext().packageManager
                val packageInfo: PackageInfo? = try {
                    packageManager.getPackageInfo(getAppContext().packageName, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }
                packageInfo?.versionName ?: "1.0.0"
            } catch (e: Exception) {
                "1.0.0"
            }
            // Reads the UMENG_CHANNEL meta-data value, and gives an empty string when the
            // application has no meta-data or the package is not found.
            val channelId = try {
                val packageName = getAppContext().packageName
                val pm = getAppContext().packageManager
                val metaData = pm.getApplicationInfo(
                    packageName, PackageManager.GET_META_DATA
                ).metaData

                if (metaData != null) metaData.get("UMENG_CHANNEL").toString() else ""
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
            // Each value is URL-encoded into a form body. For example, version 2.3.1 and channel
            // c1 give clientVersion=2.3.1-c1.
            var postData = "clientInfo=${Uri.encode(clientInfo.toString())}&clientVersion=${Uri.encode("$version-$channelId")}&os=Android&osVersion=${Uri.encode("${Build.VERSION.RELEASE}")}&imei=${Uri.encode("${UniqueIdProvider.uniqueId}")}"
            // Logged-in users send their nickname, avatar and objectId. Guests send a fixed guest
            // nickname, the default avatar, and the device unique id as openid.
            postData = if (AccountHelper.isLoggedIn()) {
                // Relies on isLoggedIn() being true only when userInfo is set; otherwise this line
                // throws.
                val userInfo = AccountHelper.userInfo!!
                // The avatar is chosen in order: userIcon, then thirdUserIcon, then the default
                // image.
                var userIcon = if (userInfo.userIcon !=null) {
                    userInfo.userIcon!!
                } else {
                    userInfo.thirdUserIcon ?: "https://cdn.example/image/icon/ic_user_icon_default.png"
                }
                if (userIcon.startsWith("http://")) {
                    userIcon = userIcon.replaceFirst("http://".toRegex(), "https://")
                }
                "$postData&nickname=${Uri.encode("${userInfo.nickname}")}&avatar=${Uri.encode(userIcon)}&openid=${Uri.encode("${userInfo.objectId}")}"
            } else {
                "$postData&nickname=${Uri.encode("游客")}&avatar=https://cdn.example/image/icon/ic_user_icon_default.png&openid=${Uri.encode("${UniqueIdProvider.uniqueId}")}"
            }
            // postUrl sends the bytes as a POST body, so the page receives the device and user
            // fields as form parameters.
            postUrl(clientUrl, postData.toByteArray())
        }
    }

    /** The page's pending file chooser request; the image picker's result answers it. */
    var fileCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Steps back in WebView history when possible. Otherwise it leaves the page.
     */
    fun goBackOrExit() {
        mDatabind.run {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                findNavController().navigateUp()
            }
        }
    }

    override fun onDestroyView() {
        // The WebView is destroyed before super.onDestroyView runs.
        mDatabind.webView.destroy()
        super.onDestroyView()
    }

    class FeedbackWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val url = request?.url?.toString() ?: ""
            // These two addresses are swallowed: returning true keeps the WebView on the current
            // page.
            if (url == "https://txc.qq.com/?from=powerbymobile" || url == "https://txc.qq.com/mobile/") {
                return true
            }
            try {
                // weixin: links are opened by an outside app. If no activity handles the intent,
                // startActivity throws, and returning false lets the WebView try the URL itself.
                if (url.startsWith("weixin://")) {
                    view!!.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    return true
                }
            } catch (e: Exception) {
                return false
            }
            return super.shouldOverrideUrlLoading(view, request)
        }

        // Cancels the request, so the load ends instead of staying pending.
        @SuppressLint("WebViewClientOnReceivedSslError")
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            handler?.cancel()
        }
    }
}
