package weblistener

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.DownloadListener
import android.webkit.WebView
import com.zenlazo.learn.app.web.WebFragment

/** The web screen's toolbar back arrow: back in the page history, else out of the screen. */
class WebToolbarNavListener(private val fragment: WebFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.goBack()
}

/** A download link on the web screen opens in the system's viewer for it. */
class WebDownloadListener(private val fragment: WebFragment, private val webView: WebView) : DownloadListener {
    override fun onDownloadStart(url: String, userAgent: String, contentDisposition: String, mimetype: String, contentLength: Long) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
