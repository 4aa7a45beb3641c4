package com.component.views.webview.webview;

/**
 * Page events of BaseWebView.
 */
public interface IWebViewClient {
}
