/*
 * Shows a web page inside a WebView, taking its address from the fragment's "bundle_key_url"
 * argument. initData stores the address, sets up the WebView and registers the callbacks;
 * initListener then loads the page, or navigates up if no address was given. The WebView callbacks
 * drive the toolbar title and show or hide the progress view around each load. Back presses step
 * through the WebView's history first, then the navigation back stack, and finally finish the
 * activity.
 */
package com.zenlazo.learn.app.web

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentWebBinding
import app.ui2.ClickHandler
import app.ui2.setGone as gone
import app.ui2.setVisible as visible
import weblistener.WebDownloadListener
import weblistener.WebToolbarNavListener

class WebFragment : BaseLoadingFragment<BaseViewModel, FragmentWebBinding>() {

    /**
     * Stays empty until initData copies the argument in, and initListener treats empty as "nothing
     * to show".
     */
    var url = ""

    override fun initData(args: Bundle?) {
        // If the argument or its string is missing, url keeps its previous value.
        arguments?.getString("bundle_key_url")?.apply {
            url = this
        }
        binding.run {
            webToolbar.setNavigationOnClickListener(WebToolbarNavListener(this@WebFragment))
            webImgClose.setOnClickListener(ClickHandler(this@WebFragment))

            webView.settings.javaScriptEnabled = true
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            //是否允许访问 ContentProvider 内容
            webView.settings.allowContentAccess = true
            // 设置支持 localstorage
            webView.settings.domStorageEnabled = true
            //是否允许访问文件
            webView.settings.allowFileAccess = true

            webView.webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView?, pageTitle: String?) {
                    super.onReceivedTitle(view, pageTitle)
                    pageTitle?.apply {
                        var title = this
                        // Titles longer than 10 characters are cut, so a 15-character title
                        // becomes its first 10 characters plus "...", 13 in all; a null title
                        // leaves the toolbar unchanged.
                        if (title.length > 10) {
                            val dest = title.substring(0, 10)
                            title = "$dest..."
                        }
                        webToolbar.title = title
                    }
                }
            }

            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, pageUrl: String?) {
                    LogUtil.log("onPageFinished")
                    // The progress view is shown on page start and hidden on finish, on a load
                    // error and on an SSL error, so a failed load does not leave it spinning.
                    webProgress.gone()
                    super.onPageFinished(view, pageUrl)
                }

                override fun onPageStarted(view: WebView?, pageUrl: String?, favicon: Bitmap?) {
                    webProgress.visible()
                    super.onPageStarted(view, pageUrl, favicon)
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    webProgress.gone()
                    super.onReceivedError(view, request, error)
                }

                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    LogUtil.log("onReceivedSslError")
                    // Cancelling refuses the load on any certificate error, with no prompt to the
                    // user; a null handler does nothing.
                    handler?.cancel()
                    webProgress.gone()
                }
            }

            webView.setDownloadListener(WebDownloadListener(this@WebFragment, webView))

            // The callback is tied to this fragment's lifecycle and starts enabled, so it takes
            // back presses only while the fragment is at least started.
            requireActivity().onBackPressedDispatcher.addCallback(this@WebFragment,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        goBack()
                    }
                })
        }
    }

    override fun initListener() {
        if (TextUtils.isEmpty(url)) {
            findNavController().navigateUp()
        } else {
            binding.webView.loadUrl(url)
        }
    }

    override fun getRefreshDelay() = 100L

    /**
     * 后退
     */
    fun goBack() {
        binding.webView.run {
            if (canGoBack()) {
                // Inside run, the innermost receiver is the WebView, so this calls WebView.goBack
                // and not the fragment's own goBack.
                goBack()
            } else if (!findNavController().navigateUp()) {
                requireActivity().finish()
            }
        }
    }

    override fun onDestroyView() {
        // The WebView is destroyed before the superclass's own view teardown runs.
        binding.webView.destroy()
        super.onDestroyView()
    }
}
