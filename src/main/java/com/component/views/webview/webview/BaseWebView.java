/*
 * WebView that turns on JavaScript and DOM storage and installs its own WebViewClient and
 * WebChromeClient at construction. These forward page start, finish, error, URL override, title
 * and progress to callback objects set later, while onScrollChanged forwards scroll offsets to a
 * listener. Each callback may be null: events are then dropped, and a missing URL callback lets
 * the view load the URL itself. Calling setWebViewClient or setWebChromeClient from outside would
 * replace these forwarding clients, and the callbacks would stop hearing events.
 */
package com.component.views.webview.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView with JavaScript and DOM storage on, which hands its page and chrome events and its
 * scrolling to callbacks.
 */
public class BaseWebView extends WebView {

    /**
     * Scroll changes of the page.
     */
    public interface OnCustomScrollListener {
        void onCustomScroll(int l, int t, int oldl, int oldt);
    }

    private IWebViewClient webViewClientCallBack;
    private IWebChromeClient webChromeClientCallBack;
    private OnCustomScrollListener customScrollListener;

    public BaseWebView(Context context) {
        this(context, null);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The callback fields are read at event time, so a callback set after construction still
        // receives events.
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // With no callback this returns false and the WebView loads the URL itself; a
                // callback returning true stops the load.
                return webViewClientCallBack != null && webViewClientCallBack.shouldOverrideUrl(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (webViewClientCallBack != null) {
                    webViewClientCallBack.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (webViewClientCallBack != null) {
                    webViewClientCallBack.onPageFinished(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (webViewClientCallBack != null) {
                    webViewClientCallBack.onReceivedError(view, errorCode, description, failingUrl);
                }
            }
        });
        // Only title and progress are forwarded; other chrome events keep WebChromeClient's
        // default behaviour.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (webChromeClientCallBack != null) {
                    webChromeClientCallBack.onReceivedTitle(view, title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (webChromeClientCallBack != null) {
                    webChromeClientCallBack.onProgressChanged(view, newProgress);
                }
            }
        });
    }

    public void setWebViewClientCallBack(IWebViewClient callBack) {
        this.webViewClientCallBack = callBack;
    }

    public void setWebChromeClientCallBack(IWebChromeClient callBack) {
        this.webChromeClientCallBack = callBack;
    }

    public void setCustomScrollListener(OnCustomScrollListener listener) {
        this.customScrollListener = listener;
    }

    /**
     * Called after loadUrl: the page gets the focus so that its inputs take the keyboard.
     */
    public void afterLoadUrl() {
        requestFocus();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so its own scroll handling is done before the listener sees
        // the new offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (customScrollListener != null) {
            customScrollListener.onCustomScroll(l, t, oldl, oldt);
        }
    }
}
