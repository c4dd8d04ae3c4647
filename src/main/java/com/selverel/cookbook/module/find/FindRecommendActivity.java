/*
 * Shows a web page in a WebView inside this activity, or, through startWeb, sends a URL to the
 * shared WebActivity instead. onCreate reads the URL extra and finishes at once when it is missing
 * or empty. Otherwise it sets up the toolbar and the WebView, which loads the URL. Both the back
 * key and the toolbar's navigation button step back through the WebView's history before closing,
 * and the WebView's pause, resume and destroy follow the activity's.
 */
package com.selverel.cookbook.module.find;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.alsania.base.BaseActivity;
import com.alsania.base.web.WebActivity;
import com.alsania.japanese.word.R;

public class FindRecommendActivity extends BaseActivity {

    private WebView webView;
    private ProgressBar progressBar;
    private Toolbar toolbar;

    private String url;

    private void initState() {
        initToolbar();
        initWebView();
    }

    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, FindRecommendActivity.class);
        // This key must match the one readUrlExtra reads, or the activity finishes right after
        // opening.
        intent.putExtra("intent_key_web_url", url);
        activity.startActivity(intent);
    }

    public static void startWeb(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("intent_key_web_url", url);
        // FLAG_ACTIVITY_NEW_TASK is added because the context may not be an Activity, and starting
        // an activity from a non-Activity context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.find_recommend_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBack();
            }
        });
    }

    private void handleBack() {
        // Back first walks the page history; only when there is none left does the activity close.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    private void initWebView() {
        progressBar = (ProgressBar) findViewById(R.id.find_recommend_progress);

        webView = (WebView) findViewById(R.id.find_recommend_web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Titles longer than 10 characters are cut to 10 plus "...". For example, "Hello
                // wonderful world" (21 characters) becomes "Hello wond...".
                String displayTitle = title.length() > 10 ? title.substring(0, 10) + "..." : title;
                toolbar.setTitle(displayTitle);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The progress bar is shown when a page starts and hidden when it finishes or
                // reports an error.
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                progressBar.setVisibility(View.GONE);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView instead of being passed to another
                // app, and returning true marks the navigation as handled.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels that load, so the page does not display.
                handler.cancel();
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url2, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not handled here; the URL goes to whichever app answers
                // ACTION_VIEW for it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url2));
                startActivity(intent);
            }
        });

        // url was set by readUrlExtra in onCreate before initState ran.
        webView.loadUrl(url);
    }

    private boolean readUrlExtra() {
        url = getIntent().getStringExtra("intent_key_web_url");
        return !TextUtils.isEmpty(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_find_recommend);

        // Finishing and returning skips initState, so webView stays null on this path; that is why
        // onDestroy checks it for null.
        if (!readUrlExtra()) {
            finish();
            return;
        }
        initState();
    }

    @Override
    protected void onDestroy() {
        // webView is null when onCreate finished early for a missing URL.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView.clearCache(true);
            webView.clearHistory();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            // Returning true consumes the back key so the default handling does not close the
            // activity while history remains.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        webView.onResume();
        super.onResume();
    }
}
