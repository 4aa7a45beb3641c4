/*
 * Receives from BaseWebView each page title and each loading progress value, from 0 to 100.
 */
package com.component.views.webview.webview;

import android.webkit.WebView;

/**
 * Chrome events of BaseWebView.
 */
public interface IWebChromeClient {

    void onReceivedTitle(WebView view, String title);

    void onProgressChanged(WebView view, int newProgress);
}
