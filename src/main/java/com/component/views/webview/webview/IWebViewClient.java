package com.component.views.webview.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * Page events of BaseWebView.
 */
public interface IWebViewClient {

    /**
     * @return true when the url was handled and the web view must not load it
     */
    boolean shouldOverrideUrl(WebView view, String url);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    void onPageFinished(WebView view, String url);

    void onPageStarted(WebView view, String url, Bitmap favicon);
}
