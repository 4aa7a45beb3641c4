package com.component.views.webview.webview;

/**
 * Chrome events of BaseWebView.
 */
public interface IWebChromeClient {
}
